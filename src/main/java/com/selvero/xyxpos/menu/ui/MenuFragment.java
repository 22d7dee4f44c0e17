/*
 * Runs a point-of-sale ordering screen: category rows and a goods grid on one side, the current
 * order's lines on the other, with totals mirrored to a secondary display through
 * PresentationManagerSingleton. Tapping goods or a package goes through resetGoodsOrderList, which
 * either raises the quantity of an existing line (found through the selectedGoods and
 * selectedPackage key tables) or puts a new line at the top of orderInfoBeanList.
 * setOrderInfoAdapter then refreshes the list and recalculates the totals. Submitting sends the
 * lines to the server and opens MenuOrderActivity, whose result code decides whether the cart is
 * kept or cleared. Carts can also be parked in memory and restored later, and goods data is
 * reloaded through EventBus events.
 */
package com.selvero.xyxpos.menu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.hutool.core.map.multi.RowKeyTable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.R;
import com.selvero.xyxpos.library.base.BaseFragment;
import com.selvero.xyxpos.library.bean.SimpleOrderListBean;
import com.selvero.xyxpos.library.bean.UploadBean;
import com.selvero.xyxpos.library.bean.goods.CategoryBean;
import com.selvero.xyxpos.library.bean.goods.EventGoodsUpdateBean;
import com.selvero.xyxpos.library.bean.goods.MdGoodsInfoBean;
import com.selvero.xyxpos.library.bean.goods.MdPackageInfoBean;
import com.selvero.xyxpos.library.bean.goods.Sku;
import com.selvero.xyxpos.library.bean.goods.refresh.EventGoodsRefresh;
import com.selvero.xyxpos.library.bean.goods.refresh.GoodsRefreshAction;
import com.selvero.xyxpos.library.dialog.StandardDialog;
import com.selvero.xyxpos.library.goodsmanager.CategoryAndGoodsUtil;
import com.selvero.xyxpos.library.presentation.PresentationManagerSingleton;
import com.selvero.xyxpos.library.presentation.bean.SubDishBean;
import com.selvero.xyxpos.library.presentation.bean.SubDishResultBean;
import com.selvero.xyxpos.library.presentation.bean.SubScreenBus;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.util.StringUtils;
import com.selvero.xyxpos.library.util.TimeUtils;
import com.selvero.xyxpos.library.util.http.CommonHttpUtil;
import com.selvero.xyxpos.library.util.http.HttpMethodParams;
import com.selvero.xyxpos.library.view.DebounceEditText;
import com.selvero.xyxpos.library.view.MySelectionView;
import com.selvero.xyxpos.menu.adapter.OrderAdapter;
import com.selvero.xyxpos.menu.bean.PlacementBean;
import com.selvero.xyxpos.menu.databinding.FragmentMenuBinding;
import com.selvero.xyxpos.menu.dialog.DialogPlaceDialog;
import com.selvero.xyxpos.menu.newAdapter.MenuInfoAdapter;
import com.selvero.xyxpos.menu.newAdapter.MenuTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own click listener for the submit, clear and placement views and is handed
 * to the category and goods adapters. It also receives count changes from OrderAdapter,
 * pull-to-refresh and order-type selection.
 */
public class MenuFragment extends BaseFragment<FragmentMenuBinding> implements View.OnClickListener,
        OrderAdapter.GoodsSelectCountListener,
        SwipeRefreshLayout.OnRefreshListener, MySelectionView.OnChangeSelection {
    private OrderAdapter orderAdapter;
    /**
     * Lines of the cart being built, newest first. The same list object is given to OrderAdapter
     * and sent to the secondary display and the submit call. Every change here must be followed by
     * setOrderInfoAdapter or an adapter notify, or the screen shows stale lines.
     */
    private ArrayList<UploadBean> orderInfoBeanList = new ArrayList<>();

    public CategoryBean selectCategoryBean;
    private int deviceType;
    private MenuTypeAdapter menuTypeAdapter;
    private MenuTypeAdapter menuSecondaryTypeAdapter;
    private StandardDialog standardDialog;
    private MenuInfoAdapter menuInfoAdapter;
    /**
     * Id of the last submitted order. 0 means no order is pending, so the clear button only
     * empties the cart locally instead of cancelling on the server.
     */
    private long currentOrderId;

    /**
     * Parked carts keyed by the time string taken when they were parked. A second park with the
     * same time string replaces the first entry.
     */
    private HashMap<String, PlacementBean> orderPlacementListMap = new HashMap<>();
    private int totalCount = 0;
    //实付金额
    private long totalPayPrice = 0;
    //价格
    private long totalPrice = 0;
    private DialogPlaceDialog placeDialog;

    /**
     * Index 0 is the takeaway label and index 1 the dine-in label. getSelection indexes this array
     * with the selected position, so the selection view must offer exactly these two entries.
     */
    private String[] orderTypeNames = new String[]{StringUtils.getString(R.string.app_outband), StringUtils.getString(R.string.app_dinein)};
    /**
     * Maps (goodsId, specification name) to the UploadBean already in orderInfoBeanList. Adding
     * the same goods with the same specification raises that line's quantity instead of adding a
     * duplicate line. The default specification uses the name "goods".
     */
    private RowKeyTable selectedGoods = new RowKeyTable<Long, String, UploadBean>();
    /**
     * Same lookup for packages: the row is the package id and the column is always
     * PACKAGE_KEY_NAME, so each package gets at most one line.
     */
    private RowKeyTable selectedPackage = new RowKeyTable<Long, String, UploadBean>();
    private static final String PACKAGE_KEY_NAME = "package";
    private boolean isOffLine;
    private int orderType = HttpMethodParams.Order.Value.OrderType.OUT_BAND;

    public static MenuFragment newInstance() {
        Bundle args = new Bundle();

        MenuFragment fragment = new MenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The offline flag is read here, before super creates the view, so initView (run from
     * onViewCreated) can decide whether pull-to-refresh is enabled.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        isOffLine = BaseApplication.baseApplication.isOffLineMode;

        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        deviceType = BaseApplication.baseApplication.getDeviceType();
        initView();
    }

    /**
     * Wires all views once per view creation, then fills the category rows and goods grid through
     * reShowGoodsInfo. The menu grid uses three columns and both category rows scroll
     * horizontally.
     */
    private void initView() {

        getBinding().selectOrderType.setSelectionListener(this);
        getBinding().selectOrderType.setString(orderTypeNames);
        getBinding().selectOrderType.init();
        getBinding().ivRemoveAll.setOnClickListener(this);
        getBinding().tvSubmit.setOnClickListener(this);
        getBinding().rvMenuType.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        getBinding().rvSecondaryMenuType.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.HORIZONTAL, false));
        getBinding().tvPlacement.setOnClickListener(this);
        getBinding().rlPlacement.setOnClickListener(this);
        getBinding().rvMenu.setLayoutManager(new GridLayoutManager(_mActivity, 3, LinearLayoutManager.VERTICAL, false));
        getBinding().rvOrder.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        // In offline mode no refresh listener is set, so pulling down never posts a goods reload.
        getBinding().swipMenuGoods.setOnRefreshListener(isOffLine ? null : this);
        getBinding().swipMenuGoods.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light);
        getBinding().etSearch.setOnTextChangedListener(new DebounceEditText.OnTextChangedListener() {
            @Override
            public void onTextChangedAfterDelay(CharSequence s) {
                if (TextUtils.isEmpty(s.toString())) {
                    getBinding().rvMenuType.setVisibility(View.VISIBLE);
                    getBinding().rvSecondaryMenuType.setVisibility(View.VISIBLE);
                    reShowGoodsInfo();
                } else {
                    getBinding().rvMenuType.setVisibility(View.GONE);
                    getBinding().rvSecondaryMenuType.setVisibility(View.GONE);
                    setMenuInfoAdapter(CategoryAndGoodsUtil.getInstance().getOnShelfGoodsByString(s.toString()));
                }
            }
        });

        getBinding().etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit of the remark is pushed to the secondary display at once, so the display
            // follows the remark as it is typed and not only when totals change.
            @Override
            public void afterTextChanged(Editable s) {
                SubDishBean subDishBean = new SubDishBean();

                subDishBean.setTableRemark(s.toString());
                PresentationManagerSingleton.getInstance().updateContent(
                        new SubScreenBus(SubScreenBus.TYPE_SUB_DISH, SubScreenBus.ACTION_TYPE_CHANGE_TABLE_REMARK, subDishBean));
            }
        });
        reShowGoodsInfo();

    }

    /**
     * The adapter is created on the first call and later only gets a new list, so the RecyclerView
     * keeps one adapter and its selection state object.
     */
    private void setMenuTypeAdapter(List<CategoryBean> categoryList) {
        if (menuTypeAdapter == null) {
            menuTypeAdapter = new MenuTypeAdapter(categoryList, this);
            getBinding().rvMenuType.setAdapter(menuTypeAdapter);
        } else {
            menuTypeAdapter.setNewInstance(categoryList);
        }
    }

    /**
     * Recomputes the totals from the adapter's data. Count is the sum of quantities. totalPrice
     * sums base price times quantity, so it is before discount. totalPayPrice sums each line's
     * amount, which already holds the discounted price. For example, one line with base 150000,
     * quantity 2 and amount 240000 gives count 2, totalPrice 300000 and totalPayPrice 240000.
     * Returns early before the adapter exists, leaving the old totals in place.
     */
    private void resetCountAndPrice() {
        if (orderAdapter == null) {
            return;
        }
        totalCount = 0;
        totalPrice = 0;
        totalPayPrice = 0;
        List<UploadBean> uploadBeans = orderAdapter.getData();
        for (UploadBean uploadBean : uploadBeans) {
            totalCount += uploadBean.getQuantity();
            totalPrice += uploadBean.getBasePrice() * uploadBean.getQuantity();
            totalPayPrice += uploadBean.getAmount();
        }
        getBinding().tvTotalCount.setText(String.valueOf(totalCount));
        // Amounts are kept as whole numbers in ten-thousandths of the currency unit, so 240000 is
        // shown as 24.0 with the currency sign.
        getBinding().tvTotalPrice.setText(StringUtils.getAmountWithCurrency(BaseApplication.baseApplication.getCurrencyUnit(), totalPayPrice / 10000.0d));
        SubDishBean subDishBean = new SubDishBean();
        subDishBean.setTotalCount(totalCount);
        // The secondary display gets the undiscounted totalPrice as its total amount, while the
        // screen shows the paid total.
        subDishBean.setTotalAmount(totalPrice);
        subDishBean.setUploadBeanList(orderInfoBeanList);
        subDishBean.setCreate(true);
        subDishBean.setDineIn(false);
        subDishBean.setTableName(getBinding().selectOrderType.getSelectionName());
        subDishBean.setTableRemark(getBinding().etRemark.getText().toString());
        subDishBean.setTablePersonCount(0);
        PresentationManagerSingleton.getInstance().updateContent(
                new SubScreenBus(SubScreenBus.TYPE_SUB_DISH, SubScreenBus.ACTION_TYPE_CHANGE_DISH, subDishBean));
    }

    /**
     * The adapter is built around orderInfoBeanList on the first call. Later calls only tell it
     * the whole list changed, which is why callers change orderInfoBeanList first and call this
     * afterwards.
     */
    private void setOrderInfoAdapter() {
        if (orderAdapter == null) {
            orderAdapter = new OrderAdapter(orderInfoBeanList, this);
            getBinding().rvOrder.setAdapter(orderAdapter);
            orderAdapter.setEmptyView(R.layout.view_data_empty);
        } else {
            orderAdapter.notifyDataSetChanged();
        }
        // Totals must be recalculated before they are copied into the display update below, or the
        // display would get the previous values.
        resetCountAndPrice();
        //刷新副屏订单
        SubDishBean subDishBean = new SubDishBean();
        subDishBean.setTotalCount(totalCount);
        subDishBean.setTotalAmount(totalPrice);
        subDishBean.setUploadBeanList(orderInfoBeanList);
        subDishBean.setCreate(true);
        subDishBean.setDineIn(false);
        subDishBean.setTableName(getBinding().selectOrderType.getSelectionName());
        subDishBean.setTableRemark(getBinding().etRemark.getText().toString());
        subDishBean.setTablePersonCount(0);
        PresentationManagerSingleton.getInstance().updateContent(
                new SubScreenBus(SubScreenBus.TYPE_SUB_DISH, SubScreenBus.ACTION_TYPE_CHANGE_DISH, subDishBean));
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Submit is refused with a toast when the cart is empty. Otherwise the order type, both
        // totals, the remark and the lines go to the server, with the network call on the io
        // scheduler and the result delivered on the main thread.
        if (id == com.selvero.xyxpos.menu.R.id.tv_submit) {
            if (orderInfoBeanList.size() == 0) {
                Toaster.show(getString(com.selvero.xyxpos.menu.R.string.menu_goods_not_add));
                return;
            }
            CommonHttpUtil
                    .orderSubmit("", 0L, deviceType,
                            0,
                            orderType, totalPrice, 0L, 0L, totalPayPrice, getBinding().etRemark.getText().toString(), orderInfoBeanList)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<SimpleOrderListBean>() {

                @Override
                protected void onSuccess(BaseEntity<SimpleOrderListBean> t) throws Exception {

                    // A successful order changes stock, so a full inventory reload is requested
                    // before moving on to checkout.
                    EventBus.getDefault().post(new EventGoodsRefresh(GoodsRefreshAction.ALL_INVENTORY));
                    SimpleOrderListBean data = t.getData();
                    // Remembered so the clear button can cancel this order on the server while
                    // checkout has not completed.
                    currentOrderId = data.getId();
                    Bundle bundle = new Bundle();

                    bundle.putSerializable("checkout", data);
                    bundle.putBoolean("needCancel", true);
                    Intent intent = new Intent(_mActivity, MenuOrderActivity.class);
                    intent.putExtras(bundle);
                    // Request code 0 is what onActivityResult checks. The cart is not cleared
                    // here. It stays until the checkout activity returns result code 2.
                    startActivityForResult(intent, 0);
                    SubDishResultBean dishBean = new SubDishResultBean();
                    // Tells the secondary display about the created order and its order number.
                    dishBean.setType(2);
                    dishBean.setTakeoutNo(data.getOrderSn());
                    dishBean.setCreate(true);

                    PresentationManagerSingleton.getInstance().updateContent(
                            new SubScreenBus(SubScreenBus.TYPE_SUB_DISH_RESULT, dishBean));
                }

                @Override
                protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    super.onFailure(e, isNetWorkError);
                }
            });

        } else if (id == com.selvero.xyxpos.menu.R.id.ll_menu_type) {
            // Category items carry the CategoryBean as their main tag and their position in the
            // row under R.id.select_menu. Both tags must be set by the adapter, or the casts fail.
            CategoryBean category = (CategoryBean) v.getTag();

            long categoryId = category.getCategoryId();
            int pos = (int) v.getTag(R.id.select_menu);
            // A root category selects itself in the top row and rebuilds the second row. A child
            // category selects itself in the second row and loads its goods directly.
            if (category.isBootCategory()) {
                menuTypeAdapter.setSelectedPosition(pos);
                selectCategoryBean = category;
                reGetSecondGoodsInfo(categoryId);
            } else {
                menuSecondaryTypeAdapter.setSelectedPosition(pos);
                selectCategoryBean = category;
                resetGoodsInfo(categoryId);
            }

        }

        // This chain is separate from the one above, but the view ids differ, so any click matches
        // at most one branch in total.
        if (id == com.selvero.xyxpos.menu.R.id.ll_menu_goods) {
            MultiItemEntity goods = (MultiItemEntity) v.getTag();
            //类型1为套餐
            if (goods.getItemType() == 1) {
                resetGoodsOrderList(goods, null, 1, true);
            } else {
                MdGoodsInfoBean goodsInfoBean = (MdGoodsInfoBean) goods;

                // When multiSpecification is 0, a SKU must be picked in the dialog first, and
                // goods without any SKU cannot be added. Any other value adds the goods with their
                // default price.
                if (goodsInfoBean.getMultiSpecification() == 0) {
                    //开规格弹窗
                    if (goodsInfoBean.getSkuList().size() > 0) {
                        showStandardDialog(goodsInfoBean);
                    } else {
                        Toaster.show(getString(R.string.app_no_sku));
                    }
                } else {
                    resetGoodsOrderList(goods, null, 1, false);
                }
            }
        } else if (id == com.selvero.xyxpos.menu.R.id.iv_remove_all) {
            // With no pending order the cart is only emptied locally. With a pending order it is
            // cancelled on the server first, and the cart is cleared only if the cancel succeeds.
            // On failure the cart and order id stay as they were.
            if (currentOrderId == 0) {
                clearAllGoods();
            } else {
                CommonHttpUtil.cancelOrder(currentOrderId, "", 6, 0L)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()).subscribe(new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        currentOrderId = 0;
                        clearAllGoods();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        super.onFailure(e, isNetWorkError);
                    }
                });
            }


        } else if (id == com.selvero.xyxpos.menu.R.id.tv_placement) {
            //暂存菜单
            if (orderInfoBeanList == null || orderInfoBeanList.size() == 0) {
                return;
            }
            // The cart is stored under the current time string with a shallow copy of the line
            // list. The copy keeps the same UploadBean objects, so clearing orderInfoBeanList
            // afterwards leaves the parked lines intact.
            String placeNowTime = TimeUtils.getNowTimeString();
            PlacementBean placement = new PlacementBean(placeNowTime, getBinding().etRemark.getText().toString(),
                    (List<UploadBean>) orderInfoBeanList.clone());
            orderPlacementListMap.put(placeNowTime, placement);
            getBinding().etRemark.setText("");
            setPlaceDetail();
            clearAllGoods();
        } else if (id == com.selvero.xyxpos.menu.R.id.rl_placement) {
            showPlaceDialog();
        }

    }

    /**
     * Hides the parked-orders entry when nothing is parked and otherwise shows how many carts are
     * waiting. It is called after each change to orderPlacementListMap.
     */
    private void setPlaceDetail() {
        int showPlaceLayout;
        int size = orderPlacementListMap.size();
        showPlaceLayout = size == 0 ? View.GONE : View.VISIBLE;
        getBinding().rlPlacement.setVisibility(showPlaceLayout);
        getBinding().tvPlaceCount.setText(String.valueOf(orderPlacementListMap.size()));
    }

    /**
     * The dialog and its listener are created once. Each time it opens, it gets a fresh list of
     * the parked carts, in HashMap order rather than parking order.
     */
    private void showPlaceDialog() {
        if (placeDialog == null) {
            placeDialog = new DialogPlaceDialog(_mActivity, new DialogPlaceDialog.OnPlacementListener() {
                @Override
                public void delete(PlacementBean placementBean) {
                    orderPlacementListMap.remove(placementBean.getPlacementTime());
                    setPlaceDetail();
                }

                @Override
                public void clear() {//清空
                    orderPlacementListMap.clear();
                    setPlaceDetail();
                }

                @Override
                public void operate(PlacementBean placementBean) {//取单
                    // The current cart is dropped without being parked, and the remark is set only
                    // after clearAllGoods, because that call empties the remark.
                    clearAllGoods();
                    getBinding().etRemark.setText(placementBean.getRemark());
                    orderInfoBeanList.clear();
                    orderInfoBeanList.addAll((ArrayList) placementBean.getUploadBeans());
                    // The lines are keyed again, so tapping the same goods adds to its line.
                    for (UploadBean uploadBean : placementBean.getUploadBeans()) {
                        if (uploadBean.isPackage()) {
                            selectedPackage.put(uploadBean.getPackageId(), uploadBean.getSpecificationName(), uploadBean);
                        } else {
                            selectedGoods.put(uploadBean.getGoodsId(), uploadBean.getSpecificationName(), uploadBean);
                        }
                    }
                    setOrderInfoAdapter();
                    // The restored cart leaves the parked map, so it cannot be restored twice.
                    orderPlacementListMap.remove(placementBean.getPlacementTime());
                    setPlaceDetail();
                }
            });
        }
        placeDialog.initList(new ArrayList<>(orderPlacementListMap.values()));
        placeDialog.show();
    }

    /**
     * Resets the totals, both key tables, the line list and the remark, then refreshes the list
     * and the secondary display. The key tables must be cleared with the list, or later taps would
     * look up lines that no longer exist.
     */
    private void clearAllGoods() {
        totalCount = 0;
        totalPayPrice = 0;
        totalPrice = 0;
        selectedGoods.clear();
        selectedPackage.clear();
        orderInfoBeanList.clear();
        getBinding().etRemark.setText("");
        setOrderInfoAdapter();
    }

    /**
     * One dialog instance is reused for all goods. Each call loads the tapped goods into it, and
     * the chosen SKU and count come back through resetGoodsOrderList.
     */
    private void showStandardDialog(MultiItemEntity goodsInfoBean) {
        if (standardDialog == null) {
            standardDialog = new StandardDialog(_mActivity, new StandardDialog.OnUploadMultiGoodsSelectedListener() {
                @Override
                public void selected(MultiItemEntity goods, Sku sku, int count) {
                    resetGoodsOrderList(goods, sku, count, false);
                }
            });
        }
        standardDialog.setGoodsInfoBean(goodsInfoBean);
        standardDialog.show();
    }

    /**
     * Adds count units of a package or goods to the cart, or raises the quantity of the matching
     * existing line. A null sku means the default specification, with gsId 0 and key name "goods".
     * bootPackage decides whether goods is cast to MdPackageInfoBean or MdGoodsInfoBean, so it
     * must match the real type.
     */
    private void resetGoodsOrderList(MultiItemEntity goods, Sku sku, int count,
                                     boolean bootPackage) {
        String optionName = "goods";

        long gsId = 0;
        long tempDiscount;
        boolean isDefaultSpecification = true;
        if (sku != null) {
            gsId = sku.getGsId();
            isDefaultSpecification = false;
        }
        if (bootPackage) {//套餐
            MdPackageInfoBean packageInfoBean = (MdPackageInfoBean) goods;
            if (selectedPackage.contains(packageInfoBean.getId(),
                    PACKAGE_KEY_NAME)) {
                // The key table returns the very UploadBean object stored in the list, so its
                // position is looked up and the line is changed in place.
                int itemPosition = orderInfoBeanList.indexOf(
                        selectedPackage.get(packageInfoBean.getId(),
                                PACKAGE_KEY_NAME));
                UploadBean needChangeUploadBean = orderInfoBeanList
                        .get(itemPosition);
                //在库存中存在且超过库存
                if (packageInfoBean.getInventoryCount() != -1) {
                    if (needChangeUploadBean.getQuantity() + count > packageInfoBean.getInventoryCount()) {
                        Toaster.show(getString(R.string.app_reason_beyond_inventory));
                        return;
                    }
                }
                needChangeUploadBean.setQuantity(
                        needChangeUploadBean.getQuantity() + count);
                // The package line's amount is recomputed from the package's real amount times the
                // new total quantity, not by adding to the old amount.
                needChangeUploadBean.setAmount(packageInfoBean.getRealAmount() * needChangeUploadBean.getQuantity());

            } else {
                UploadBean uploadBean = new UploadBean();
                uploadBean.setPackageId(packageInfoBean.getId());
                uploadBean.setQuantity(count);
                uploadBean.setGoodsName(packageInfoBean.getPackageName());
                uploadBean.setSpecificationName(PACKAGE_KEY_NAME);
                uploadBean.setGsId(0L);
                uploadBean.setBasePrice(packageInfoBean.getRealAmount());
                uploadBean.setUnitName(packageInfoBean.getUnitName());
                uploadBean.setDiscount(false);
                uploadBean.setRealPrice(packageInfoBean.getRealAmount());
                uploadBean.setInventoryCount(packageInfoBean.getInventoryCount());

                uploadBean.setDiscountRatio(0D);//套餐折扣强行设置为0
                uploadBean.setPackage(true);
                uploadBean.setAmount(packageInfoBean.getRealAmount() * count);
                uploadBean.setGoodsImage(packageInfoBean.getPackageImage());
                selectedPackage.put(packageInfoBean.getId(), PACKAGE_KEY_NAME,
                        uploadBean);
                // New lines go to position 0, so the most recent addition shows at the top of the
                // order list.
                orderInfoBeanList.add(0, uploadBean);
            }

        } else {//菜品
            MdGoodsInfoBean goodsInfoBean = (MdGoodsInfoBean) goods;

            // A discountStatus of 0 means the discount ratio applies. Any other value keeps the
            // full price.
            boolean isDiscount = goodsInfoBean.getDiscountStatus() == 0;
            long basePrice;
            if (isDefaultSpecification) {
                basePrice = goodsInfoBean.getBasePrice();
                if (isDiscount) {
                    // The discounted unit price is truncated to a whole number. For example, base
                    // 150000 with ratio 0.8 gives 120000, and 2 units then give an amount of
                    // 240000.
                    basePrice = (long) (basePrice * goodsInfoBean.getDiscountRatio());
                }
                tempDiscount = basePrice;
            } else {
                // With a SKU, the specification names become the key column, so each SKU of the
                // same goods gets its own line.
                optionName = sku.getSpecificationNames();
                basePrice = sku.getGsBasePrice();
                if (isDiscount) {
                    basePrice = (long) (basePrice * goodsInfoBean.getDiscountRatio());
                }
                tempDiscount = basePrice;
            }
            if (selectedGoods.contains(goodsInfoBean.getGoodsId(), optionName)) {
                int itemPosition = orderInfoBeanList.indexOf(
                        selectedGoods.get(goodsInfoBean.getGoodsId(),
                                optionName));
                UploadBean needChangeUploadBean = orderInfoBeanList
                        .get(itemPosition);
                //在库存中存在且超过库存
                if ((isDefaultSpecification ? goodsInfoBean.getInventoryCount() : sku.getStockQuantity()) != -1) {
                    if (needChangeUploadBean.getQuantity() + count > (isDefaultSpecification ? goodsInfoBean.getInventoryCount() : sku.getStockQuantity())) {
                        Toaster.show(getString(R.string.app_reason_beyond_inventory));
                        return;
                    }
                }
                needChangeUploadBean.setQuantity(
                        needChangeUploadBean.getQuantity() + count);
                needChangeUploadBean.setGsId(gsId);
                // The stored base price stays undiscounted, because resetCountAndPrice uses it for
                // the pre-discount total. The discounted unit price goes into discountPrice and
                // the amount.
                needChangeUploadBean.setBasePrice(isDefaultSpecification ? goodsInfoBean.getBasePrice() : sku.getGsBasePrice());
                needChangeUploadBean.setDiscountPrice(tempDiscount);
                needChangeUploadBean.setAmount(tempDiscount * needChangeUploadBean.getQuantity());
            } else {
                UploadBean uploadBean = new UploadBean();
                uploadBean.setGoodsId(goodsInfoBean.getGoodsId());
                uploadBean.setQuantity(count);
                // SKU lines show the goods name with the SKU's attributes in parentheses, so two
                // specifications of the same goods can be told apart in the list.
                uploadBean.setGoodsName(isDefaultSpecification ? goodsInfoBean.getGoodsName() : (goodsInfoBean.getGoodsName() + "(" + sku.getAttrString() + ")"));

                uploadBean.setDiscountPrice(tempDiscount);
                uploadBean.setGsId(gsId);
                uploadBean.setInventoryCount(isDefaultSpecification ? goodsInfoBean.getInventoryCount() : sku.getStockQuantity());

                uploadBean.setSpecificationName(optionName);
                uploadBean.setBasePrice(isDefaultSpecification ? goodsInfoBean.getBasePrice() : sku.getGsBasePrice());
                uploadBean.setUnitName(goodsInfoBean.getUnitName());
                uploadBean.setDiscount(isDiscount);
                uploadBean.setDiscountRatio(goodsInfoBean.getDiscountRatio());

                uploadBean.setPackage(false);
                uploadBean.setAmount(tempDiscount * count);
                uploadBean.setGoodsImage(isDefaultSpecification ? goodsInfoBean.getGoodsImage() : sku.getImage());
                selectedGoods.put(goodsInfoBean.getGoodsId(),
                        optionName, uploadBean);
                orderInfoBeanList.add(0, uploadBean);
            }
        }
        // Every path that changes a line reaches this refresh. Only the inventory rejections
        // return before it.
        setOrderInfoAdapter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 only forgets the pending order and keeps the cart so it can be changed and
        // submitted again. Result code 2 empties the cart and key tables but leaves the remark
        // text as it is. Any other result changes nothing.
        if (requestCode == 0) {
            if (resultCode == 1) {
                currentOrderId = 0;
            } else if (resultCode == 2) {
                currentOrderId = 0;
                totalCount = 0;
                totalPayPrice = 0;
                totalPrice = 0;
                selectedGoods.clear();
                selectedPackage.clear();
                orderInfoBeanList.clear();
                setOrderInfoAdapter();
            }
        }

    }

    @Override
    public void deleteGoodsFromList(UploadBean uploadBean) {
        int indexIn = orderInfoBeanList.indexOf(uploadBean);
        if (indexIn >= 0) {
            orderInfoBeanList.remove(indexIn);
            selectedGoods.remove(uploadBean.getGoodsId(),
                    uploadBean.getSpecificationName());
            selectedPackage.remove(uploadBean.getPackageId(),
                    uploadBean.getSpecificationName());
            if (orderAdapter != null) {
                orderAdapter.notifyItemRemoved(indexIn);
                orderAdapter.notifyItemRangeChanged(indexIn, orderAdapter.getItemCount() - indexIn);
            }
        }
        resetCountAndPrice();
    }

    @Override
    public void changeGoodsCount(UploadBean uploadBean, int addOrSub) {
        resetCountAndPrice();
    }

    @Override
    public void beyondGoodsInventory(UploadBean uploadBean) {
        Toaster.show(getString(R.string.app_reason_beyond_inventory));
    }

    /**
     * Same lazy creation as the top row. The fragment gets clicks from both rows and tells them
     * apart in onClick through isBootCategory.
     */
    private void setSecondMenuTypeAdapter(List<CategoryBean> categoryList) {
        if (menuSecondaryTypeAdapter == null) {
            menuSecondaryTypeAdapter = new MenuTypeAdapter(categoryList, this);
            getBinding().rvSecondaryMenuType.setAdapter(menuSecondaryTypeAdapter);
        } else {
            menuSecondaryTypeAdapter.setNewInstance(categoryList);
        }
    }

    /**
     * Rebuilds the category rows from the cached category data and selects the first root
     * category. With no root categories, category id 0 is used to load the goods.
     */
    private void reShowGoodsInfo() {
        List<CategoryBean> categoryBeans = CategoryAndGoodsUtil.getInstance().getRootCategoryList();
        setMenuTypeAdapter(categoryBeans);
        if (categoryBeans.size() == 0) {
            reGetSecondGoodsInfo(0);
        } else {
            if (menuTypeAdapter != null) {
                menuTypeAdapter.setSelectedPosition(0);
            }
            reGetSecondGoodsInfo(categoryBeans.get(0).getCategoryId());

        }

    }

    /**
     * When the category has children, the second row is shown with its first child selected, and
     * the goods come from that child rather than the parent. This assumes hasSecondCategory is
     * true only when the child list is non-empty, since index 0 is read without a check.
     */
    private void reGetSecondGoodsInfo(long categoryId) {

        if (CategoryAndGoodsUtil.getInstance().hasSecondCategory(categoryId)) {
            List<CategoryBean> categoryList = CategoryAndGoodsUtil.getInstance().getCategoryListByParentId(categoryId);
            setSecondMenuTypeAdapter(categoryList);
            if (menuSecondaryTypeAdapter != null) {
                menuSecondaryTypeAdapter.setSelectedPosition(0);
            }
            categoryId = categoryList.get(0).getCategoryId();
            getBinding().rvSecondaryMenuType.setVisibility(View.VISIBLE);
        } else {
            getBinding().rvSecondaryMenuType.setVisibility(View.GONE);
        }
        resetGoodsInfo(categoryId);
    }

    /**
     * The first call creates the grid adapter with an empty view. Later calls replace its list,
     * which is how search results and category changes share one grid.
     */
    private void setMenuInfoAdapter(List<MultiItemEntity> multiItemEntities) {

        if (menuInfoAdapter == null) {
            menuInfoAdapter = new MenuInfoAdapter(multiItemEntities, this);
            getBinding().rvMenu.setAdapter(menuInfoAdapter);
            menuInfoAdapter.setEmptyView(R.layout.view_data_empty);
        } else {
            menuInfoAdapter.setNewInstance(multiItemEntities);
        }
    }

    private void resetGoodsInfo(long categoryId) {
        setMenuInfoAdapter(CategoryAndGoodsUtil.getInstance().getOnShelfGoodsAndPackageList(categoryId));

    }

    /**
     * Handles goods reload results on the main thread. The grid and categories are rebuilt only
     * when the reload succeeded, but the refresh spinner is stopped either way, so a failed reload
     * does not leave it spinning.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getData(EventGoodsUpdateBean eventGoodsData) {
        if (eventGoodsData.isReGetSuccess()) {
            reShowGoodsInfo();
        }
        if (getBinding().swipMenuGoods.isRefreshing()) {
            getBinding().swipMenuGoods.setRefreshing(false);
        }
    }


    /**
     * Only asks for a full goods reload. The screen is updated when the EventGoodsUpdateBean reply
     * reaches getData.
     */
    @Override
    public void onRefresh() {
        EventBus.getDefault().post(new EventGoodsRefresh(GoodsRefreshAction.ALL));
    }

    @Override
    public void getSelection(int position) {
        // Position 0 maps to order type 2 (takeaway) and any other position to 1 (dine-in). The
        // field starts at 2 to match the initial selection.
        orderType = position == 0 ? HttpMethodParams.Order.Value.OrderType.OUT_BAND : HttpMethodParams.Order.Value.OrderType.DINE_IN;
        // Only the table name is sent with this update, so the secondary display changes its
        // order-type label without receiving the cart again.
        SubDishBean subDishBean = new SubDishBean();
        subDishBean.setTableName(orderTypeNames[position]);
        PresentationManagerSingleton.getInstance().updateContent(
                new SubScreenBus(SubScreenBus.TYPE_SUB_DISH, SubScreenBus.ACTION_TYPE_CHANGE_TABLE_NAME, subDishBean));
    }
}
