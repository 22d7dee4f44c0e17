/*
 * Shows goods and set-menu packages for the shop, filtered by a row of root categories and an
 * optional row of subcategories, or by a debounced search. The UI reads all its data from the
 * CategoryAndGoodsUtil singleton. Root selection picks the first subcategory, if any, and then
 * fills the goods grid. Row buttons open inventory or status dialogs. Those dialogs report back
 * through a shared listener that redraws only the changed cell. A pull-to-refresh posts an
 * EventBus refresh request, and the matching EventGoodsUpdateBean, delivered on the main thread,
 * rebuilds the lists and stops the spinner.
 */
package com.selvero.xyxpos.goods.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvero.xyxpos.goods.R;
import com.selvero.xyxpos.goods.adapter.GoodsAdapter;
import com.selvero.xyxpos.goods.adapter.GoodsTypeAdapter;
import com.selvero.xyxpos.goods.databinding.FragmentGoodsBinding;
import com.selvero.xyxpos.goods.dialog.DialogGoodsChangeStatus;
import com.selvero.xyxpos.goods.dialog.DialogInventory;
import com.selvero.xyxpos.goods.dialog.DialogMultiGoodsInventory;
import com.selvero.xyxpos.goods.util.OnGoodsOrPackageChangeListener;
import com.selvero.xyxpos.library.base.BaseFragment;
import com.selvero.xyxpos.library.bean.goods.CategoryBean;
import com.selvero.xyxpos.library.bean.goods.EventGoodsUpdateBean;
import com.selvero.xyxpos.library.bean.goods.MdGoodsInfoBean;
import com.selvero.xyxpos.library.bean.goods.MdPackageInfoBean;
import com.selvero.xyxpos.library.bean.goods.refresh.EventGoodsRefresh;
import com.selvero.xyxpos.library.bean.goods.refresh.GoodsRefreshAction;
import com.selvero.xyxpos.library.goodsmanager.CategoryAndGoodsUtil;
import com.selvero.xyxpos.library.view.DebounceEditText;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsFragment extends BaseFragment<FragmentGoodsBinding> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {


    private static final String TAG = "GoodsFragment";

    //适配器：商品/套餐，分类，二级分类
    private GoodsAdapter goodsAdapter;
    private GoodsTypeAdapter goodsTypeAdapter;
    private GoodsTypeAdapter goodsSecondaryTypeAdapter;

    /**
     * Category most recently tapped in either row; it is not set by the automatic first-item
     * selection in reGetSecondGoodsInfo and reShowGoodsInfo.
     */
    public CategoryBean selectCategoryBean;
    private DialogInventory dialogInventory;
    private DialogGoodsChangeStatus changeStatusDialog;
    private DialogMultiGoodsInventory dialogMultiGoodsInventory;
    //修改库存，状态时的监听回调
    private OnGoodsOrPackageChangeListener onGoodsOrPackageChangeListener = new OnGoodsOrPackageChangeListener() {
        @Override
        public void onGoodsOrPackageChange(int type, long goodsOrPackageId) {
            // The dialogs can only be opened from the goods grid, but this guard keeps a stray
            // callback from failing before the adapter exists.
            if (goodsAdapter == null) {
                return;
            }
            List<MultiItemEntity> data = goodsAdapter.getData();
            for (MultiItemEntity bean : data) {
                if (bean.getItemType() != type) {
                    continue;
                }
                if (type == 0) {
                    MdGoodsInfoBean goodsInfoBean = (MdGoodsInfoBean) bean;
                    if (goodsInfoBean.getGoodsId() == goodsOrPackageId) {
                        // indexOf returns the first equal element's position, which is the adapter
                        // position to redraw.
                        GoodsFragment.this.goodsAdapter.notifyItemChanged(data.indexOf(goodsInfoBean));
                    } else {
                        continue;
                    }

                } else {
                    MdPackageInfoBean packageInfoBean = (MdPackageInfoBean) bean;
                    if (packageInfoBean.getId() == goodsOrPackageId) {
                        GoodsFragment.this.goodsAdapter.notifyItemChanged(data.indexOf(packageInfoBean));
                    } else {
                        continue;
                    }
                }
                // Reached only after a match, because every non-matching item hits continue, so at
                // most one cell is redrawn per call.
                break;
            }
        }
    };

    public static GoodsFragment newInstance() {
        Bundle args = new Bundle();
        GoodsFragment fragment = new GoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initGoodsInfo();
        getBinding().swipGoods.setOnRefreshListener(this);
        getBinding().swipGoods.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light);
        getBinding().etSearch.setOnTextChangedListener(new DebounceEditText.OnTextChangedListener() {
            @Override
            public void onTextChangedAfterDelay(CharSequence s) {
                // An empty query brings back both category rows and rebuilds them from the first
                // root category, so the previous selection is lost.
                if (TextUtils.isEmpty(s)) {
                    getBinding().rvGoodsType.setVisibility(View.VISIBLE);
                    getBinding().rvSecondaryGoodsType.setVisibility(View.VISIBLE);
                    reShowGoodsInfo();
                } else {
                    // While searching, the category rows are hidden and the grid shows the
                    // cross-category matches from getGoodsByString.
                    getBinding().rvGoodsType.setVisibility(View.GONE);
                    getBinding().rvSecondaryGoodsType.setVisibility(View.GONE);
                    List<MultiItemEntity> multiItemEntities = CategoryAndGoodsUtil.getInstance().getGoodsByString(s.toString());
                    setMenuInfoAdapter(multiItemEntities);
                }
            }
        });
        // Fills the lists from whatever CategoryAndGoodsUtil already holds; fresh data only
        // arrives later through getData.
        reShowGoodsInfo();
    }

    private void initGoodsInfo() {
        // The goods grid has four columns; both category rows scroll horizontally.
        getBinding().rvGoods.setLayoutManager(new GridLayoutManager(_mActivity, 4, RecyclerView.VERTICAL, false));
        getBinding().rvGoodsType.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
        getBinding().rvSecondaryGoodsType.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_goods_type) {
            // GoodsTypeAdapter supplies two tags on the clicked view: the CategoryBean itself, and
            // its position under the select_menu key.
            CategoryBean goodsTypeBean = (CategoryBean) view.getTag();
            long categoryId = goodsTypeBean.getCategoryId();
            int selectPosition = (int) view.getTag(com.selvero.xyxpos.library.R.id.select_menu);
            selectCategoryBean = goodsTypeBean;
            // A root category rebuilds the secondary row as well as the goods; a subcategory
            // changes only the goods.
            if (goodsTypeBean.isBootCategory()) {
                goodsTypeAdapter.setSelectedPosition(selectPosition);
                reGetSecondGoodsInfo(categoryId);
            } else {
                goodsSecondaryTypeAdapter.setSelectedPosition(selectPosition);
                resetGoodsInfo(categoryId);
            }
        } else if (id == R.id.tv_on_inventory) {
            MultiItemEntity multiItemEntity = ((MultiItemEntity) view.getTag());
            // Short-circuit keeps packages (type 1) from being cast to MdPackageInfoBean's goods
            // counterpart; the cast only runs for other item types.
            if (multiItemEntity.getItemType() == 1 || ((MdGoodsInfoBean) multiItemEntity).getMultiSpecification() != 0) {
                //只有套餐，和单品单规格商品调整库存
                if (dialogInventory == null) {
                    dialogInventory = new DialogInventory(_mActivity, onGoodsOrPackageChangeListener);
                }
                dialogInventory.setGoodsInfoBean(multiItemEntity);
                dialogInventory.show();
            } else {
                //单品多规格商品库存调整
                if (dialogMultiGoodsInventory == null) {
                    // Created once and reused like the other dialogs, but without
                    // onGoodsOrPackageChangeListener, so its changes do not redraw a cell through
                    // that listener.
                    dialogMultiGoodsInventory = new DialogMultiGoodsInventory(_mActivity);
                }
                dialogMultiGoodsInventory.setGoodsInfoBean((MdGoodsInfoBean) multiItemEntity);
                dialogMultiGoodsInventory.show();
            }
        } else if (id == R.id.tv_on_list) {
            // Status changes use the same dialog for goods and packages; the dialog gets the item
            // from the button's tag.
            showChangeDialog((MultiItemEntity) view.getTag());
        }
    }

    //设置菜品分类的adapter
    private void setMenuTypeAdapter(List<CategoryBean> goodsTypeBeans) {
        // The adapter is created once, with this fragment as its click listener; later calls only
        // swap the data through setNewInstance.
        if (goodsTypeAdapter == null) {
            goodsTypeAdapter = new GoodsTypeAdapter(goodsTypeBeans, this);
            getBinding().rvGoodsType.setAdapter(goodsTypeAdapter);
        } else {
            goodsTypeAdapter.setNewInstance(goodsTypeBeans);
        }
    }

    //设置菜品分二级分类的adapter
    private void setSecondMenuTypeAdapter(List<CategoryBean> goodsTypeBeans) {
        if (goodsSecondaryTypeAdapter == null) {
            goodsSecondaryTypeAdapter = new GoodsTypeAdapter(goodsTypeBeans, this);
            getBinding().rvSecondaryGoodsType.setAdapter(goodsSecondaryTypeAdapter);
        } else {
            goodsSecondaryTypeAdapter.setNewInstance(goodsTypeBeans);
        }
    }

    /**
     * Chooses which category's goods to show for a root id. With children, for example root 10
     * with subcategories 11 and 12, the secondary row shows 11 and 12, 11 is selected and its
     * goods are loaded. Without children the row is hidden and the root's own goods are shown. The
     * code expects getCategoryListByParentId to be non-empty whenever hasSecondCategory is true,
     * or get(0) throws.
     */
    private void reGetSecondGoodsInfo(long level_one_goods_classification) {
        boolean b = CategoryAndGoodsUtil.getInstance().hasSecondCategory(level_one_goods_classification);
        long selectCid = level_one_goods_classification;
        if (b) {
            List<CategoryBean> secondGoodsTypeBeans = CategoryAndGoodsUtil.getInstance().getCategoryListByParentId(level_one_goods_classification);
            setSecondMenuTypeAdapter(secondGoodsTypeBeans);
            if (goodsSecondaryTypeAdapter != null) {
                goodsSecondaryTypeAdapter.setSelectedPosition(0);
            }
            selectCid = secondGoodsTypeBeans.get(0).getCategoryId();
            getBinding().rvSecondaryGoodsType.setVisibility(View.VISIBLE);
        } else {
            getBinding().rvSecondaryGoodsType.setVisibility(View.GONE);
        }
        resetGoodsInfo(selectCid);

    }

    private void resetGoodsInfo(long selectCid) {
        List<MultiItemEntity> secondMenuInfo = CategoryAndGoodsUtil.getInstance().getGoodsAndPackageList(selectCid);
        setMenuInfoAdapter(secondMenuInfo);
    }

    //设置菜品信息的adapter
    private void setMenuInfoAdapter(List<MultiItemEntity> goodsInfo) {
        if (goodsAdapter == null) {
            goodsAdapter = new GoodsAdapter(goodsInfo, this);
            getBinding().rvGoods.setAdapter(goodsAdapter);
            // The empty layout is attached only when the adapter is first made, and is then shown
            // for any later empty list.
            goodsAdapter.setEmptyView(com.selvero.xyxpos.library.R.layout.view_data_empty);
        } else {
            goodsAdapter.setNewInstance(goodsInfo);
        }
    }


    private void showChangeDialog(MultiItemEntity goodsInfoBean) {
        if (changeStatusDialog == null) {
            changeStatusDialog = new DialogGoodsChangeStatus(_mActivity, onGoodsOrPackageChangeListener);
        }
        changeStatusDialog.setGoodsInfoBean(goodsInfoBean);
        changeStatusDialog.show();
    }

    //重新设置商品分类及商品信息
    private void reShowGoodsInfo() {
        // Rebuilds everything from the first root category. When there are no root categories, id
        // 0 is passed on, so the grid shows whatever getGoodsAndPackageList(0) returns, or the
        // empty view.
        List<CategoryBean> goodsTypeBeans = CategoryAndGoodsUtil.getInstance().getRootCategoryList();
        setMenuTypeAdapter(goodsTypeBeans);
        if (goodsTypeBeans.size() == 0) {
            reGetSecondGoodsInfo(0);
            return;
        }
        if (goodsTypeAdapter != null) {
            goodsTypeAdapter.setSelectedPosition(0);
        }
        GoodsFragment.this.reGetSecondGoodsInfo(goodsTypeBeans.get(0).getCategoryId());
    }


    /**
     * 数据获取完成后的回调中包换服务接口和本地数据库中获取的全部信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(EventGoodsUpdateBean eventGoodsUpdateBean) {
        // Lists are rebuilt only on success; on failure the current lists stay as they are.
        if (eventGoodsUpdateBean.isReGetSuccess()) {
            reShowGoodsInfo();
        }
        // The spinner is stopped whatever the result, so a failed refresh still ends the
        // pull-to-refresh animation.
        if (getBinding().swipGoods.isRefreshing()) {
            getBinding().swipGoods.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Asks for a full reload over EventBus. The spinner started by the pull stays on until
        // getData receives an EventGoodsUpdateBean.
        EventBus.getDefault().post(new EventGoodsRefresh(GoodsRefreshAction.ALL));
    }
}
