/*
 * Builds fixed course lists, one static factory per topic. Each entry pairs a mipmap icon resource
 * with a Chinese title. Every call creates a new ArrayList, so a caller can change the returned
 * list without affecting later calls. The order of a list is the order of its add calls.
 */
package app.course.category.model;

import com.galrera.english.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; each method is static and independent of the others.
 */
public class CourseCatalog {

    /* 语言教程 */
    public static List<CourseEntry> languageCourses() {
        // Because a new list is built on each call, two calls return separate lists with equal
        // contents.
        List<CourseEntry> courseEntryList = new ArrayList<>();
        courseEntryList.add(new CourseEntry(R.mipmap.language1, "英语学习"));
        courseEntryList.add(new CourseEntry(R.mipmap.language2, "日语学习"));
        courseEntryList.add(new CourseEntry(R.mipmap.language3, "韩语学习"));
        courseEntryList.add(new CourseEntry(R.mipmap.language4, "语言学概论"));
        return courseEntryList;
    }

    /* 办公从业 */
    public static List<CourseEntry> officeCourses() {
        List<CourseEntry> courseEntryList = new ArrayList<>();
        courseEntryList.add(new CourseEntry(R.mipmap.office1, "Word教程"));
        courseEntryList.add(new CourseEntry(R.mipmap.office2, "Excel教程"));
        courseEntryList.add(new CourseEntry(R.mipmap.office3, "PPT教程"));
        courseEntryList.add(new CourseEntry(R.mipmap.office4, "CAD教程"));
        courseEntryList.add(new CourseEntry(R.mipmap.office5, "思维导图教程"));
        return courseEntryList;
    }

    /* 设计 */
    public static List<CourseEntry> designCourses() {
        List<CourseEntry> courseEntryList = new ArrayList<>();
        courseEntryList.add(new CourseEntry(R.mipmap.design1, "PS课程"));
        courseEntryList.add(new CourseEntry(R.mipmap.design2, "LR课程"));
        // design4 comes before design3 here, so the icon for each title is fixed by the pairing on
        // its own line, not by position; keep the pair together when reordering.
        courseEntryList.add(new CourseEntry(R.mipmap.design4, "PR课程"));
        courseEntryList.add(new CourseEntry(R.mipmap.design3, "AE课程"));
        return courseEntryList;
    }

    /* 兴趣爱好 */
    public static List<CourseEntry> interestCourses() {
        List<CourseEntry> courseEntryList = new ArrayList<>();
        // Seven entries, tied with programmingCourses for the longest list in this class.
        courseEntryList.add(new CourseEntry(R.mipmap.interest1, "魔方教程"));
        courseEntryList.add(new CourseEntry(R.mipmap.interest2, "象棋教程"));
        courseEntryList.add(new CourseEntry(R.mipmap.interest3, "五子棋教程"));
        courseEntryList.add(new CourseEntry(R.mipmap.interest4, "围棋教程"));
        courseEntryList.add(new CourseEntry(R.mipmap.interest5, "国际象棋教学"));
        courseEntryList.add(new CourseEntry(R.mipmap.interest6, "军棋教学"));
        courseEntryList.add(new CourseEntry(R.mipmap.interest7, "数独教学"));
        return courseEntryList;
    }

    /* 考试证书 */
    public static List<CourseEntry> examCourses() {
        List<CourseEntry> courseEntryList = new ArrayList<>();
        // Three entries, the shortest list in this class.
        courseEntryList.add(new CourseEntry(R.mipmap.exam1, "全国计算机考试"));
        courseEntryList.add(new CourseEntry(R.mipmap.exam2, "造价师考证"));
        courseEntryList.add(new CourseEntry(R.mipmap.exam3, "英语等级考证"));
        return courseEntryList;
    }

    /* 自我提升 */
    public static List<CourseEntry> improvementCourses() {
        List<CourseEntry> courseEntryList = new ArrayList<>();
        courseEntryList.add(new CourseEntry(R.mipmap.tisheng1, "高效学习"));
        courseEntryList.add(new CourseEntry(R.mipmap.tisheng2, "时间管理学"));
        courseEntryList.add(new CourseEntry(R.mipmap.tisheng3, "十点课堂"));
        courseEntryList.add(new CourseEntry(R.mipmap.tisheng4, "自我提升"));
        return courseEntryList;
    }

    /* 编程 */
    public static List<CourseEntry> programmingCourses() {
        List<CourseEntry> courseEntryList = new ArrayList<>();
        courseEntryList.add(new CourseEntry(R.mipmap.biancheng1, "Python课程"));
        // The resource names here skip and reorder numbers (biancheng5, biancheng2, bianchen3,
        // biancheng10), so move each icon with its title if the order changes.
        courseEntryList.add(new CourseEntry(R.mipmap.biancheng5, "Web前端"));
        courseEntryList.add(new CourseEntry(R.mipmap.biancheng2, "Java"));
        courseEntryList.add(new CourseEntry(R.mipmap.bianchen3, "C语言"));
        courseEntryList.add(new CourseEntry(R.mipmap.biancheng10, "计算机基础"));
        courseEntryList.add(new CourseEntry(R.mipmap.biancheng6, "操作系统"));
        courseEntryList.add(new CourseEntry(R.mipmap.biancheng8, "小程序"));
        return courseEntryList;
    }
}
