/*
 * Shows the shop's members in a four-column grid that loads page by page, with pull-to-refresh,
 * search and an edit dialog. Every fetch goes through getMemberList, which appends each returned
 * page to memberBeanList, the list the adapter displays. pageNum and searchKey persist between
 * calls, so the adapter's load-more callback can ask for the next page of the same search.
 * Refresh, search and add each reset to page 1 and clear the list before fetching. The adapter is
 * built on the first successful response and is only notified after that.
 */
package com.selvero.xyxpos.member.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseFragment;
import com.selvero.xyxpos.library.base.CustomLoadMoreView;
import com.selvero.xyxpos.library.bean.MemberBean;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.selvero.xyxpos.member.adapter.MemberDetailAdapter;
import com.selvero.xyxpos.member.databinding.FragmentMemberListBinding;
import com.selvero.xyxpos.member.dialog.MemberDetailDialog;
import com.selvero.xyxpos.member.http.MemberHttpUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MemberListFragment extends BaseFragment<FragmentMemberListBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Handed to the adapter by reference, so rows added or cleared here show once the adapter is
     * notified.
     */
    private List<MemberBean> memberBeanList = new ArrayList<>();
    /**
     * One-based page sent to the server: raised by load-more, reset to 1 by refresh, search and
     * add, and lowered again when a later page fails.
     */
    private int pageNum = 1;
    private String searchKey;
    private MemberDetailAdapter detailAdapter;
    private Disposable memberListDisposable;
    private MemberDetailDialog memberDetailDialog;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().rvMember.setLayoutManager(new GridLayoutManager(getContext(), 4));
        getBinding().swipeMember.setOnRefreshListener(this);
        getBinding().swipeMember.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light);
        getMemberList("");

    }

    public void getMemberList(String searchKey) {
        // Cancelling the earlier request stops an older response from appending its rows after a
        // reset or a newer request.
        if (memberListDisposable != null && !memberListDisposable.isDisposed()) {
            memberListDisposable.dispose();
        }
        this.searchKey = searchKey;
        MemberHttpUtil.getMemberList(searchKey, pageNum)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<MemberBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Kept from onSubscribe because subscribe(Observer) returns nothing.
                        memberListDisposable = d;
                    }

                    @Override
                    protected void onSuccess(BaseEntity<List<MemberBean>> result) throws Exception {
                        int loadedNum = 0;
                        // Null or empty rows leave loadedNum at 0, which initAdapter takes as the
                        // end of the data.
                        if (result.getRows() != null && result.getRows().size() > 0) {
                            loadedNum = result.getRows().size();
                            memberBeanList.addAll(result.getRows());

                        }
                        initAdapter(loadedNum);
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                        super.onFailure(throwable, isNetWorkError);
                        if (getBinding().swipeMember.isRefreshing()) {
                            getBinding().swipeMember.setRefreshing(false);
                        }
                        // A failed next page is asked for again on retry, and its footer offers that retry.
                        if (pageNum > 1) {
                            // pageNum only goes above 1 through the adapter's load-more listener,
                            // so detailAdapter is already set here; e.g. if page 3 fails, pageNum
                            // drops to 2 and the retry raises it to 3 again.
                            pageNum -= 1;
                            detailAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    public void searchMember(String search) {
        // Clearing before the request keeps rows from the old search out of the new results.
        pageNum = 1;
        memberBeanList.clear();
        if (detailAdapter != null) {
            detailAdapter.notifyDataSetChanged();
        }
        getMemberList(search);
    }

    private void initAdapter(int loadedNum) {
        if (getBinding().swipeMember.isRefreshing()) {
            getBinding().swipeMember.setRefreshing(false);
        }
        if (detailAdapter == null) {
            // Built once, on the first successful page, around the shared memberBeanList.
            detailAdapter = new MemberDetailAdapter(memberBeanList, this);
            getBinding().rvMember.setAdapter(detailAdapter);
            detailAdapter.setEmptyView(R.layout.view_data_empty);
            detailAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
            detailAdapter.getLoadMoreModule().setEnableLoadMore(true);
            detailAdapter.getLoadMoreModule().setAutoLoadMore(true);
            // Load-more may run even when page 1 doesn't fill the screen, and a preload number of
            // 1 starts it when the item just before the end is shown.
            detailAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
            detailAdapter.getLoadMoreModule().setPreLoadNumber(1);
            detailAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Moves to the next page before fetching it with the current search key.
                    pageNum += 1;
                    getMemberList(searchKey);
                }
            });
        } else {
            detailAdapter.notifyDataSetChanged();
        }
        // A page with no rows ends loading, so no further pages are requested; e.g. a page of 3
        // rows keeps load-more on, and the next request then gets 0 rows and ends it.
        if (loadedNum == 0) {
            detailAdapter.getLoadMoreModule().loadMoreEnd();
        } else {
            detailAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that isFastClick reports as too quick are dropped, so the dialog isn't opened
        // twice.
        if (LibAppUtils.isFastClick()) {
            return;
        }
        if (v.getId() == com.selvero.xyxpos.member.R.id.ll_member_detail) {
            // The member comes from the tapped view's tag, and indexOf finds its row, so the
            // dialog can report edits back to that position.
            MemberBean memberBean = (MemberBean) v.getTag();
            showDetailDialog(memberBeanList.indexOf(memberBean), memberBean);
        }
    }

    private void showDetailDialog(int index, MemberBean memberBean) {
        // Built on first use and reused after; its callback swaps in the edited member and redraws
        // only that row.
        if (memberDetailDialog == null) {
            memberDetailDialog = new MemberDetailDialog(getContext(), new MemberDetailDialog.OnMemberIndexChange() {
                @Override
                public void onMemberIndexChange(int index, MemberBean memberBean) {
                    memberBeanList.set(index, memberBean);
                    detailAdapter.notifyItemChanged(index);
                }
            });
        }
        memberDetailDialog.setCurrentMemberBean(index, memberBean);
        memberDetailDialog.show();
    }

    @Override
    public void onRefresh() {
        // Reloads from page 1 with the last search key, so a filtered list stays filtered.
        pageNum = 1;
        memberBeanList.clear();
        if (detailAdapter != null) {
            detailAdapter.notifyDataSetChanged();
        }
        getMemberList(searchKey);
    }

    public void addMember(MemberBean memberBean) {
        // Reloads the list from page 1 with the current search key rather than changing the shown
        // rows in place.
        pageNum = 1;
        memberBeanList.clear();
        if (detailAdapter != null) {
            detailAdapter.notifyDataSetChanged();
        }
        getMemberList(searchKey);
    }
}
