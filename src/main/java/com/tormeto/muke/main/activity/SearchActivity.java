/*
 * Runs a video search screen. On start it fetches one video from a fixed category and uses that
 * video's id to fill a grid of suggested entries, and it reads locally stored history records into
 * a second grid. Typed keywords are sent as a video search whose rows replace the result list.
 * Clicking a result saves a history record and opens either a course screen or a course detail
 * screen. Network callbacks write into the shared lists the adapters were built on. initView must
 * run before initListener and refreshHistory, because both use the adapters it creates.
 */
package com.tormeto.muke.main.activity;

import lib.common.base.util.StringUtils2;
import app.ui.widget.dialog.ConfirmDialog;
import app.ad.platform.RecordRepository;
import com.galrera.framework.base.StatusBarBaseUtil;
import app.ad.platform.UserSession;
import app.network.api.SearchVideoRequest;
import app.course.category.model.CategoryGroup;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.tormeto.muke.R;
import com.tormeto.muke.comm.base.activity.BaseActivity;
import com.tormeto.muke.comm.db.entity.Records;
import com.tormeto.muke.course.view.CourseActivity;
import com.tormeto.muke.course.view.CourseDetailActivity;
import com.tormeto.muke.main.adapter.SearchAdapter;
import com.tormeto.muke.main.adapter.SearchHistAdapter;
import com.tormeto.muke.main.adapter.SearchResultAdapter;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.english.databinding.ActivitySearchBinding;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.VideoExtBean;
import com.galrera.framework.bean.VideoInfoBean;
import com.galrera.framework.bean.req.ReqVideoBean;
import com.galrera.framework.bean.resp.RespVideoBean;
import com.galrera.framework.bean.resp.RespVideoExtBean;
import com.galrera.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class SearchActivity extends BaseActivity
{
	private ActivitySearchBinding viewBinding;
	private SearchHistAdapter     historyAdapter;
	private SearchAdapter         searchAdapter;
	private SearchResultAdapter   resultAdapter;
	/**
	 * Backs searchAdapter in hotList. Like the two lists below, it is handed to its adapter by
	 * reference, so it is only changed with clear/addAll; assigning a new list would leave the
	 * adapter showing the old one.
	 */
	private List<VideoExtBean>    extResults     = new ArrayList<>();
	/**
	 * Backs historyAdapter; refreshHistory replaces its contents with the stored records of type
	 * "hist".
	 */
	private List<Records>         historyRecords = new ArrayList<>();
	/**
	 * Backs resultAdapter; each successful search clears it before adding the new rows.
	 */
	private List<VideoInfoBean>   searchResults  = new ArrayList<>();
	/**
	 * Stays null until loadVideoByCategory gets a success response with at least one row;
	 * openCourseActivity reads its description.
	 */
	private VideoInfoBean         currentVideo;

	
	private String videoTitle;
	private String keywords;
	

	
	/**
	 * Requests up to 30 videos in the given category and keeps only the first row. That row's id
	 * is passed on to loadVideoExts, which fills the suggestion grid. Failures and non-success
	 * responses leave currentVideo null and the grid empty.
	 */
	private void loadVideoByCategory( String categoryId )
	{
		try
		{
			ReqVideoBean req = new ReqVideoBean();
			req.setCategoryId( categoryId );
			req.setAppId( "YOUR_APP_ID" );
			req.setPageSize( "30" );
			req.setOrderBy( "1" );
			RequestGetVideo.getData( req, new StringCallback()
			{
				@Override
				public void onError( Call call, Exception e, int id )
				{
					Log.e( tag, "onError: " + e );
				}
	
				@Override
				public void onResponse( String response, int id )
				{
					String realStr=ResponseBaseUtils.getRealResponse( response );
					if( UserSession.isSuccess( realStr ) )
					{
						Gson        g   = new Gson();
						RespVideoBean resp  = g.fromJson( realStr, RespVideoBean.class );
						List<VideoInfoBean> rows = resp.getRows();
						
						// An empty page ends the chain here, so loadVideoExts is never called.
						if( rows.size() > 0 )
						{
							currentVideo = rows.get( 0 );
							videoTitle = rows.get( 0 ).getTitle();
							keywords = rows.get( 0 ).getKeywords();
							loadVideoExts(rows.get( 0 ).getVideoId());
						}
					}
				}
			} );
		}
		catch( Exception  e )
		{
			Log.e( tag, "fetchVideo: " + e );
		}
	}
	
	/**
	 * Rereads all records of type "hist". The same type string is written by saveHistory and
	 * deleted by onClearHistConfirm, so all three must match. The tip is shown when the list is
	 * empty and the grid when it is not, never both.
	 */
	private void refreshHistory()
	{
		List<Records> list = RecordRepository.queryByType( "hist" );
		if( list.size() > 0 )
		{
			viewBinding.historyTip.setVisibility( View.GONE );
			viewBinding.historyList.setVisibility( View.VISIBLE );
		}
		else
		{
			viewBinding.historyTip.setVisibility( View.VISIBLE );
			viewBinding.historyList.setVisibility( View.GONE );
		}
		historyRecords.clear();
		historyRecords.addAll( list );
		historyAdapter.notifyDataSetChanged();
	}
	
	// KEYBOARD
	public static void hideKeyboard( Activity activity )
	{
		View currentFocus = activity.getCurrentFocus();
		if( currentFocus != null )
		{
			InputMethodManager imm = (InputMethodManager) activity.getSystemService( Context.INPUT_METHOD_SERVICE );
			imm.hideSoftInputFromWindow( currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS );
		}
	}
	
	/**
	 * Turns off focus and nested scrolling on the result list so the edit text keeps focus. The
	 * keyboard is then forced visible when the screen opens.
	 */
	private void initResultList()
	{
		LinearLayoutManager llm = new LinearLayoutManager( this );
		llm.setOrientation( LinearLayoutManager.VERTICAL );
		resultAdapter = new SearchResultAdapter( R.layout.item_search_data, searchResults );
		viewBinding.searchResultList.setLayoutManager( llm );
		viewBinding.searchResultList.setAdapter( resultAdapter );
		viewBinding.searchResultList.setFocusable( false );
		viewBinding.searchResultList.setNestedScrollingEnabled( false );
		viewBinding.searchEditText.setFocusable( true );
		viewBinding.searchEditText.setFocusableInTouchMode( true );
		viewBinding.searchEditText.requestFocus();
		getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE );
	}
	
	private String lastKeyword = "";
	
	
	private void onBackClick( View v )
	{
		supportFinishAfterTransition();
	}
	
	/**
	 * The position indexes extResults directly, so the list must stay in step with what
	 * searchAdapter shows. The title is passed twice, once as the tags argument.
	 */
	private void onExtItemClick( @NonNull BaseQuickAdapter adapter, @NonNull View view, int position )
	{
		VideoExtBean ext = extResults.get( position );
		openCourseActivity( ext.getVideoId(), ext.getTitle(),ext.getTitle(),ext.getSourceLink() );
	}
	
	/**
	 * The liked flag saved by saveHistory decides the route. False goes through
	 * openCourseActivity, with categoryId used as the tags and vipImg as the image. True opens
	 * CourseDetailActivity straight away with the same extras onSearchItemClick sends.
	 */
	private void onHistItemClick( @NonNull BaseQuickAdapter adapter, @NonNull View view, int position )
	{
		Records r = historyRecords.get( position );
		if( !r.getLiked() )
		{
			openCourseActivity( r.getVideoId(), r.getTitle(), r.getCategoryId(), r.getVipImg() );
			return;
		}
		Intent  i = new Intent( this, CourseDetailActivity.class );
		i.putExtra( "extId", r.getVideoId() );
		i.putExtra( "title", r.getTitle() );
		i.putExtra( "views", r.getViews() );
		i.putExtra( "img", r.getVipImg() );
		i.putExtra( "tag", r.getTitle() );
		i.putExtra( "fun_key", r.getCategoryId() );
		i.putExtra( "single", r.getLiked() );
		startActivity( i );
	}
	
	/**
	 * A result whose keywords equal "single" opens the detail screen directly and is saved with
	 * liked true. Any other result is saved with liked false and goes through openCourseActivity.
	 * The search box is cleared in both cases.
	 */
	private void onSearchItemClick( @NonNull BaseQuickAdapter              adapter,
	                                @NonNull View                          view,
	                                int                                    position )
	{
		VideoInfoBean r =searchResults.get( position );
		viewBinding.searchEditText.setText( "" );
		if (!  "single".equals( r.getKeywords() ) )
		{
			
			// The image falls back from sourceLink to keywords. For example, an empty sourceLink
			// with keywords "k" gives picUrl "k", and if both are empty it stays "".
			String  picUrl="";
			if(!StringUtils2.isEmpty( r.getSourceLink()  ) )
			{
				    picUrl=r.getSourceLink();
				}else   if(!StringUtils2.isEmpty(  r.getKeywords() ))
				{
					picUrl=r.getKeywords() ;
					
			       }
			
			
			saveHistory( r.getTitle(), r.getVideoId(), r.getTags(),false,picUrl,null );
			openCourseActivity( r.getVideoId(), r.getTitle(),r.getTags(),picUrl );
		}
		else
		{
			 
			saveHistory( r.getTitle(), r.getVideoId(), r.getTags(),true,r.getCoverImage(),r.getUpVote() );
			Intent i = new Intent( this, CourseDetailActivity.class );
			i.putExtra( "extId", r.getVideoId() );
			i.putExtra( "title", r.getTitle() );
			i.putExtra( "views", r.getUpVote() );
			i.putExtra( "img", r.getCoverImage() );
			i.putExtra( "tag", r.getTitle() );
			i.putExtra( "fun_key", r.getTags() );
			i.putExtra( "single", true );
			startActivity( i );
		}
	}
	
	private void onClearHistClick( View v )
	{
		// Cancel does nothing, so only the confirm path deletes records.
		ConfirmDialog.show( this, "温馨提示", "您确定删除搜索记录吗？", "确定", this::onClearHistConfirm, "取消", ( dialog1, which ) -> {} ).setCancelable( true );
	}
	
	private void onSearchClick( View v )
	{
		// Shadows the keywords field; only this local value is searched.
		String keywords = viewBinding.searchEditText.getText().toString();
		if( StringUtils2.isEmpty( keywords ) )
		{
			Toast.makeText( this, "请输入搜索关键词", Toast.LENGTH_SHORT ).show();
			return;
		}
		
		lastKeyword = keywords;
		searchVideos( keywords );
		hideKeyboard( this );
	}
	
	/**
	 * Returning false on empty input leaves the editor action unconsumed, so the default handling
	 * still runs. Returning true consumes it after the search has started.
	 */
	private boolean onEditorAction( TextView v, int actionId, KeyEvent event )
	{
		String keywords = viewBinding.searchEditText.getText().toString();
		if( StringUtils2.isEmpty( keywords ) )
		{
			Toast.makeText( this, "请输入搜索关键词", Toast.LENGTH_SHORT ).show();
			return false;
		}
		
		lastKeyword = keywords;
		searchVideos( keywords );
		hideKeyboard( this );
		return true;
	}
	
	private void onClearHistConfirm( DialogInterface dialog, int which )
	{
		RecordRepository.deleteByType( "hist" );
		refreshHistory();
	}
	
	
	
	/**
	 * Asks for up to 10 extension rows only to check that some exist. The course screen is opened
	 * only when the response succeeds and has at least one row; otherwise the click has no visible
	 * effect.
	 */
	private void openCourseActivity( String videoId, String title,String tags,String vipImg )
	{
		try
		{
			SearchVideoRequest.loadVideoExt( videoId, "10", new StringCallback()
			{
				@Override
				public void onError( Call call, Exception e, int id )
				{
					Log.e( tag, "onError: " + e );
				}
				
				@Override
				public void onResponse( String response, int id )
				{
					String realStr=ResponseBaseUtils.getRealResponse( response );
					if( UserSession.isSuccess( realStr ) )
					{
						Gson             g    = new Gson();
						RespVideoExtBean resp = g.fromJson( realStr, RespVideoExtBean.class );
						if( resp.getRows().size() > 0 )
						{
							Intent i = new Intent( SearchActivity.this, CourseActivity.class );
							i.putExtra( "videoId", videoId );
							i.putExtra( "title", title );
							i.putExtra( "vipImg", vipImg);
							
							g=new Gson();
							// the category request may not have finished yet
							CategoryGroup cg = currentVideo == null ? null : g.fromJson( currentVideo.getDescription(), CategoryGroup.class );
							
							if(cg!=null) {
								i.putExtra( "categoryImg", cg.getName() );
								
							}
	
							i.putExtra( "fun_key", tags );
							startActivity( i );
						}
					}
				}
			} );
		}
		catch( Exception  e )
		{
			Log.e( tag, "h返回:" + e );
		}
	}
	
	/**
	 * Every call inserts a new record stamped with the current time; the shown code does nothing
	 * to merge repeated clicks on the same video. hasSingle is stored as liked and later routes
	 * onHistItemClick.
	 */
	private void saveHistory( String title, String videoId, String categoryId,boolean  hasSingle,String img,String views )
	{
		Records rec = new Records();
		rec.setModfiy( new Date() );
		rec.setTitle( title );
		rec.setVipImg( img );
		rec.setViews( views );
		rec.setVideoType( "课程" );
		rec.setCategoryId( categoryId );
		rec.setCurrentType( "hist" );
		rec.setVideoId( videoId );
		rec.setLiked(hasSingle);
		RecordRepository.insert( rec );
	}
	
	
	@Override
	public void initParams() {
		viewBinding = (ActivitySearchBinding) binding;
	}

	@Override
	public void initData() {
		// Starts the chain that fills the suggestion grid; see loadVideoByCategory.
		loadVideoByCategory("2278");
	}

	@Override
	public void initListener() {
		// These listeners use the adapters created in initView, which must already have run or
		// they are null here.
		viewBinding.searchCloseImage.setOnClickListener(v -> onBackClick(v));
		historyAdapter.setOnItemClickListener((adapter, view, position) -> onHistItemClick(adapter, view, position));
		searchAdapter.setOnItemClickListener((adapter, view, position) -> onExtItemClick(adapter, view, position));
		resultAdapter.setOnItemClickListener((adapter, view, position) -> onSearchItemClick(adapter, view, position));
		viewBinding.searchCleanImage.setOnClickListener(v -> onClearHistClick(v));
		viewBinding.searchButton.setOnClickListener(v -> onSearchClick(v));
		viewBinding.searchEditText.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
	}

	@Override
	public void initViewModel() {
		StatusBarBaseUtil.setMyBarHeight(viewBinding.topBar, this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_search;
	}

	
	/**
	 * Appends the returned rows to extResults without clearing first, so each successful call adds
	 * to what the grid already shows. Empty or failed responses leave the grid unchanged.
	 */
	public void loadVideoExts( String videoId    ){
		
		try
		{
			SearchVideoRequest.loadVideoExt( videoId, "10", new StringCallback()
			{
				@Override
				public void onError( Call call, Exception e, int id )
				{
					Log.e( tag, "onError: " + e );
				}
				
				@Override
				public void onResponse( String response, int id )
				{
					String realStr=ResponseBaseUtils.getRealResponse( response );
					if( UserSession.isSuccess( realStr ) )
					{
						Gson             g    = new Gson();
						RespVideoExtBean resp = g.fromJson( realStr, RespVideoExtBean.class );
						List<VideoExtBean> rows = resp.getRows();
						if( rows.size() > 0 )
						{
							 
							extResults.addAll( rows );
							searchAdapter.notifyDataSetChanged();
						}
					}
				}
			} );
		}
		catch( Exception  e )
		{
			Log.e( tag, "h返回:" + e );
		}
		
	}
	
	/** 根据关键词搜索视频列表 */
	public void searchVideos(String keywords)
	{
		try
		{
			ReqVideoBean req = new ReqVideoBean();
			req.setCategoryId( "" );
			req.setAppId( "YOUR_APP_ID" );
			req.setPageSize( "50" );
			req.setSearchVal( keywords );
			req.setOrderBy( "1" );
			RequestGetVideo.getData( req, new StringCallback()
			{
				@Override
				public void onError( Call call, Exception e, int id )
				{
					Log.e( tag, "onError: " + e );
				}
	
				@Override
				public void onResponse( String response, int id )
				{
					String realStr=ResponseBaseUtils.getRealResponse( response );
					if( UserSession.isSuccess( realStr ) )
					{
						Gson        g   = new Gson();
						RespVideoBean resp  = g.fromJson( realStr, RespVideoBean.class );
						List<VideoInfoBean> rows = resp.getRows();
						
						// The search container is hidden either way. Rows show the result list,
						// and none show the empty view instead.
						if( rows.size() > 0 )
						{
							viewBinding.searchResultList.setVisibility( View.VISIBLE );
							viewBinding.emptyContainer.setVisibility( View.GONE );
							viewBinding.searchContainer.setVisibility( View.GONE );
						}
						else
						{
							viewBinding.searchResultList.setVisibility( View.GONE );
							viewBinding.emptyContainer.setVisibility( View.VISIBLE );
							viewBinding.searchContainer.setVisibility( View.GONE );
						}
						
						// Results are cleared on every successful response, even one with no rows.
						searchResults.clear() ;
						if( rows.size() > 0 )
						{
							searchResults.addAll( rows );
							resultAdapter.notifyDataSetChanged();
						}
					}
				}
			} );
		}
		catch( Exception  e )
		{
			Log.e( tag, "fetchVideo: " + e );
		}
	}

	
	@Override
	public void initView() {
		// ---- Init adapters ----
		GridLayoutManager glm = new GridLayoutManager( this, 3 );
		historyAdapter = new SearchHistAdapter( R.layout.item_search, historyRecords );
		viewBinding.historyList.setLayoutManager( glm );
		viewBinding.historyList.setAdapter( historyAdapter );
		GridLayoutManager llm = new GridLayoutManager( this, 3 );
		searchAdapter = new SearchAdapter( R.layout.item_search, extResults );
		viewBinding.hotList.setLayoutManager( llm );
		viewBinding.hotList.setAdapter( searchAdapter );
		initResultList();
		
		// Fills the history grid right away; onResume reloads it later.
		refreshHistory();

	}

	@Override
	public void onResume() {
		// Reloading on every resume shows records that were saved by result clicks just before
		// another screen was opened.
		refreshHistory();
		super.onResume();
	}
}
