/*
 * Shows a paged list of course packages in a RecyclerView inside a pull-to-refresh layout with
 * both a header and a footer. initView stretches the top bar under the status bar, then setupList
 * wires the adapter, the item clicks and the refresh handlers. Pulling down resets pageNum,
 * hasNextPage and dataList and then calls loadData; pulling up advances pageNum while hasNextPage
 * holds. Results reach showCurriculum through CourseListCallback, which appends them to dataList
 * and toggles the empty-state view.
 */
package com.zalronix.anquan.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalronix.anquan.R;
import com.zalronix.anquan.activity.ZYCourseDetailsActivity;
import com.zalronix.anquan.activity.ZYMyCurriculumActivity;
import com.zalronix.anquan.adapter.LiveRoomAdapter;
import com.zalronix.anquan.customview.PtrClassicListFooter;
import com.zalronix.anquan.customview.PtrClassicListHeader;
import com.zalronix.anquan.httpbean.APIKeChengAllListBean;
import com.zalronix.anquan.httpbean.ZYCurriculumBean;
import com.zalronix.anquan.presenter.CurriculumPresenter;
import com.zalronix.anquan.utils.PtrClassicRefreshLayout;
import com.zalronix.anquan.utils.StatusBarUtils;
import com.zalronix.anquan.utils.ToastUtils;
import com.zalronix.anquan.view.CourseListView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;

import java.util.ArrayList;
import java.util.List;

public class ZYCurriculumFrament extends BaseLoadingFragment implements CourseListView.CourseListCallback {

	@BindView( R.id.fragment_consultation_ptr )
	PtrClassicRefreshLayout    fragmentConsultationPtr;
	@BindView( R.id.consultation_listview )
	RecyclerView               consultationListview;
	@BindView(R.id.my_kecheng )
	TextView myKecheng;
	@BindView(R.id.fragment_questions_service )
	ImageView fragmentQuestionsService;
	@BindView( R.id.no_class_linear )
	LinearLayout               noClassLinear;
	@BindView( R.id.top_bar_layout )
	View topLayout;
	@BindView(R.id.home_kecheng_Catalog)
	TextView home_kecheng_Catalog;

	/**
	 * Page number starting at 1; reset to 1 on a pull-down refresh.
	 */
	private int pageNum = 1;

	private boolean      hasNextPage;
	private CurriculumPresenter coursePresenter;
	private LiveRoomAdapter     curriculumAdapter;

	/**
	 * Handed to curriculumAdapter at construction; item clicks index into it by adapter position.
	 */
	private List<APIKeChengAllListBean> dataList;

	// key_directory_id 传值
	private String directoryId = "1045";

	public ZYCurriculumFrament(){
		// Starts true so that the first pull-up advances the page instead of showing the
		// end-of-list toast.
		hasNextPage = true;
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_consultation;
	}

	@Override
	public void initView() {
		// Example: a 48px bar under a 24px status bar becomes 72px tall with 24px of top padding,
		// which keeps its content 48px high below the status bar.
		int statusBarHeight = StatusBarUtils.getStatusBarHeight((Context) activity);
		ViewGroup.LayoutParams layoutParams = topLayout.getLayoutParams();
		layoutParams.height += statusBarHeight;
		topLayout.setLayoutParams(layoutParams);
		topLayout.setPadding(0, statusBarHeight, 0, 0);
		setupList();
	}

	private void setupList() {
		dataList = new ArrayList<>();
		curriculumAdapter = new LiveRoomAdapter(getContext(), dataList);
		consultationListview.setLayoutManager(new LinearLayoutManager(activity));
		consultationListview.setNestedScrollingEnabled( false );
		consultationListview.setAdapter(curriculumAdapter);
		curriculumAdapter.setItemClickListener(new LiveRoomAdapter.ItemClickListener() {
			@Override
			public void onItemClick(int position) {
				Intent intent = new Intent(activity, ZYCourseDetailsActivity.class);
				// position indexes dataList directly, so dataList must stay in the same order as
				// the adapter's rows.
				String packageTypeName = dataList.get(position).getPackageTypeName();
				int packageId = dataList.get(position).getPackageId();
				intent.putExtra("packageTypeName",packageTypeName);
				intent.putExtra("mIsGouMai",dataList.get(position).getIsGouMai());
				intent.putExtra("packageId",packageId);
				intent.putExtra("imageUrl",dataList.get(position).getPackageLaoShiimg());
				intent.putExtra("Price",dataList.get(position).getPackagePrice());
				// 1045
				intent.putExtra("key_directory_id", directoryId);
				startActivity(intent);
			}
		});
		// BOTH enables pull-down refresh and pull-up load-more, matching the two handler methods
		// below.
		fragmentConsultationPtr.setMode( PtrClassicRefreshLayout.Mode.BOTH );
		// 底部刷新
		PtrClassicListFooter footer = new PtrClassicListFooter(activity);
		footer.setLastUpdateTimeRelateObject(this);
		fragmentConsultationPtr.setFooterView(footer);
		fragmentConsultationPtr.addPtrUIHandler( footer );
		// 顶部刷新
		PtrClassicListHeader header = new PtrClassicListHeader(activity);
		header.setLastUpdateTimeRelateObject(this);
		fragmentConsultationPtr.setHeaderView(header);
		fragmentConsultationPtr.addPtrUIHandler( header );
		fragmentConsultationPtr.setPtrHandler( new PtrDefaultHandler2() {
			@Override
			public void onLoadMoreBegin(PtrFrameLayout frame) {
				// refreshComplete is called at once, so the footer collapses without waiting for
				// any response.
				fragmentConsultationPtr.refreshComplete();

				if (hasNextPage) {
					// pageNum grows only while the last response has not marked the final page.
					pageNum++;
				} else {
					ToastUtils.show("到底了~~");
				}
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				fragmentConsultationPtr.refreshComplete();
				// State is reset and dataList emptied before loadData, so later results are
				// appended to an empty list starting at page 1.
				pageNum = 1;
				hasNextPage = true;
				dataList.clear();
				loadData();
			}
		} );

	}

	@Override
	public void loadData() {
		// Creates the presenter once; later calls reuse it.
		if (coursePresenter == null) {
			coursePresenter = new CurriculumPresenter(this);
		}
	}

	@Override
	public void showCurriculum(ZYCurriculumBean bean) {
		// Checks in order for a result string of "true", a non-empty data array, and then a
		// non-empty API_KeChengAllList in the first element. A null result throws
		// NullPointerException here.
		if (bean.getResult().equals( "true" )) {
			if (bean.getData() != null && bean.getData().size() > 0) {
				if (bean.getData().get(0).getAPI_KeChengAllList() != null && bean.getData().get(0).getAPI_KeChengAllList().size() > 0) {
					// HaveNextPage 0 marks the last page; any other value leaves hasNextPage as it
					// was.
					if (bean.getData().get( 0 ).getHaveNextPage() == 0) {
						hasNextPage = false;
					}
					// Appends rather than replaces, so pages accumulate until a refresh clears
					// dataList.
					dataList.addAll(bean.getData().get( 0 ).getAPI_KeChengAllList());
					curriculumAdapter.notifyDataSetChanged();
					noClassLinear.setVisibility( View.GONE );
				} else {
					// An empty page shows the empty-state view even when earlier pages have
					// already filled the list.
					noClassLinear.setVisibility( View.VISIBLE );
				}
			} else {
				ToastUtils.show( bean.getErrMsg() );
				noClassLinear.setVisibility( View.VISIBLE );
			}
		} else {
			ToastUtils.show( bean.getErrMsg() );
			noClassLinear.setVisibility( View.VISIBLE );
		}
	}

	@OnClick({R.id.fragment_questions_service, R.id.home_kecheng_linearlayout, R.id.my_kecheng})
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.my_kecheng:
				// Opens the user's own course list and passes the same directoryId that the detail
				// screen receives.
				Intent intent01 = new Intent(activity, ZYMyCurriculumActivity.class);
				intent01.putExtra("key_directory_id", directoryId);
				startActivity(intent01);
				break;
		}
	}
}
