/*
 * Static greenDAO queries over the Records table, whose rows carry a CurrentType such as the TYPE_
 * constants. All methods share one DaoSession taken from App when the class loads. insert calls
 * exists first and skips any row that matches, and queryByType lists rows newest first by Modfiy.
 */
package app.ad.platform;

import lib.common.base.util.StringUtils2;

import android.util.Log;

import com.tormeto.muke.App;
import com.tormeto.muke.comm.db.entity.Records;
import com.tormeto.muke.comm.db.entity.dao.DaoSession;
import com.tormeto.muke.comm.db.entity.dao.RecordsDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

public class RecordRepository {

    public static final String TYPE_LIKED = "liked";
    public static final String TYPE_STUDY = "stu";
    public static final String TYPE_COLLECTION = "coll";
    public static final String TYPE_HISTORY = "hist";
    /**
     * Read once at class initialization, so App must have created its session before this class is
     * first used.
     */
    public static DaoSession daoSession = App.getDaoSession();

    /**
     * executeDeleteWithoutDetachingEntities removes the rows in the database but does not evict
     * cached Records entities from the session.
     */
    public static void deleteById(Long id) {
        daoSession.queryBuilder(Records.class).where(RecordsDao.Properties.Id.eq(id))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }
    public static void deleteRecords(Long id,String videoId,String currentType) {
        try{
            System.out.println(videoId+currentType);
            QueryBuilder<Records> builder = daoSession.queryBuilder(Records.class);
            // Each supplied criterion adds a where clause, and greenDAO joins them with AND. With
            // a null id and both strings empty no clause is added, so the delete covers every row.
            if (id!=null) {
                builder.where(RecordsDao.Properties.Id.eq(id));
            }
            if (!StringUtils2.isEmpty(videoId)){
                builder.where(RecordsDao.Properties.VideoId.eq(videoId));
            }
            if (!StringUtils2.isEmpty(currentType)) {
                builder.where(RecordsDao.Properties.CurrentType.eq(currentType));
            }
                builder.buildDelete().executeDeleteWithoutDetachingEntities();
        }catch (Exception e){
            // Any failure is logged and swallowed, so the caller cannot tell whether rows were
            // deleted.
            Log.e("del error","del: "+e);
        }
    }

    public static void deleteByType(String type) {
        daoSession.queryBuilder(Records.class).where(RecordsDao.Properties.CurrentType.eq(type))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Returns an empty list, not null, when no row has this type.
     */
    public static List<Records> queryByType(String type) {
        return daoSession.queryBuilder(Records.class)
                .where(RecordsDao.Properties.CurrentType.eq(type))
                .orderDesc(RecordsDao.Properties.Modfiy)
                .list();
    }



    /**
     * Filters on title and currentType when each is non-empty and returns true if any row matches;
     * when both are empty, any row in the table makes it true.
     */
    public static boolean exists(String videoId, String title, String currentType){
        boolean exist=false;
        QueryBuilder<Records> builder = daoSession.queryBuilder(Records.class);
        if (!StringUtils2.isEmpty(title)){
            builder.where(RecordsDao.Properties.Title.eq(title));
        }
        if (!StringUtils2.isEmpty(currentType)){

            builder.where(RecordsDao.Properties.CurrentType.eq(currentType)).list();
        }

        List<Records> records = builder.orderDesc(RecordsDao.Properties.Modfiy).list(); //查询并获取结果
        if (records.size()>0){
            exist=true;
        }
        return exist;
    }

    public static void insert(Records records) {
        if (exists(records.getVideoId(), records.getTitle(), records.getCurrentType())){
            System.out.println("=================数据已存在===================");
        }else {
            // daoSession.insert returns the new row id, so a positive value counts as success.
            if (daoSession.insert(records) > 0) {
                System.out.println("=================插入成功===================");
            } else {
                System.out.println("=================插入失败===================");
            }
        }


    }
}
