/*
 * Keeps the goods catalogue in step with the server for as long as the service runs. On creation
 * it registers on the EventBus and fetches the full goods list. Each successful fetch is saved to
 * the database in a background Completable, while the in-memory goods and package map is rebuilt
 * on the callback thread; after that, update and close-notice events may be posted. Later
 * EventGoodsRefresh events trigger another full fetch, with or without those UI events. Three
 * Disposable fields hold the in-flight fetch, inventory fetch and save, so a new request cancels
 * the previous one and onDestroy can cancel all three.
 */
package com.selvero.xyxpos.library.service;

import android.util.Log;

import com.selvero.xyxpos.library.base.BaseService;
import com.selvero.xyxpos.library.bean.goods.AllGoodsBean;
import com.selvero.xyxpos.library.bean.goods.EventGoodsUpdateBean;
import com.selvero.xyxpos.library.bean.goods.GoodsInventoryBean;
import com.selvero.xyxpos.library.bean.goods.MdGoodsInfoBean;
import com.selvero.xyxpos.library.bean.goods.MdPackageInfoBean;
import com.selvero.xyxpos.library.bean.goods.refresh.CloseNoticeBean;
import com.selvero.xyxpos.library.bean.goods.refresh.EventGoodsRefresh;
import com.selvero.xyxpos.library.bean.goods.refresh.GoodsRefreshAction;
import com.selvero.xyxpos.library.goodsmanager.CategoryAndGoodsUtil;
import com.selvero.xyxpos.library.goodsmanager.GoodsDBUtil;
import com.selvero.xyxpos.library.retrofit.http.base.BaseObserver;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.util.http.CommonHttpUtil;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsUpdateService extends BaseService {


    /**
     * Subscription of the latest full goods request. It is replaced in onSubscribe and disposed
     * before each new fetch, so only one full fetch is in flight at a time.
     */
    private Disposable goodsDisposable;
    /**
     * Subscription of the latest inventory request, handled the same way as goodsDisposable.
     */
    private Disposable goodsInventoryDisposable;
    /**
     * Subscription of the background database save that starts after a successful goods fetch.
     */
    private Disposable saveDispose;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration comes before the first fetch so that refresh events posted from now on
        // reach getData; onDestroy unregisters to match.
        EventBus.getDefault().register(this);
        //开机初始化商品
        fetchGoodsData(true);
    }

    @Override
    public void onDestroy() {
        // Each pending request and save is cancelled before unregistering, so no callback runs
        // against a destroyed service.
        if (goodsDisposable != null && !goodsDisposable.isDisposed()) {
            goodsDisposable.dispose();
        }
        if (goodsInventoryDisposable != null && !goodsInventoryDisposable.isDisposed()) {
            goodsInventoryDisposable.dispose();
        }
        if (saveDispose != null && !saveDispose.isDisposed()) {
            saveDispose.dispose();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 获取所有商品
     */
    private void fetchGoodsData(boolean refreshUI) {
        // Cancelling the previous request means a quick second refresh discards the older response
        // instead of letting two responses race to rebuild the map.
        if (goodsDisposable != null && !goodsDisposable.isDisposed()) {
            goodsDisposable.dispose();
        }
        Log.i("mGoods", "fetchGoodsData: ");
        // Both the subscription and the callbacks run on the io scheduler, so the map building and
        // event posting in onSuccess happen off the main thread.
        CommonHttpUtil.getAllGoods("")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(new BaseObserver<List<AllGoodsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored here so that the next fetch or onDestroy can cancel this request.
                        goodsDisposable = d;
                    }

                    @Override
                    protected void onSuccess(BaseEntity<List<AllGoodsBean>> baseEntity) throws Exception {
                        List<AllGoodsBean> rows = baseEntity.getData();
                        Log.i("mGoods", "fetchGoodsData: ");
                        // An unfinished save of an older list is cancelled before the newer list
                        // is saved.
                        if (saveDispose != null && !saveDispose.isDisposed()) {
                            saveDispose.dispose();
                        }
                        // The database write runs as its own Completable, so the in-memory map and
                        // the events below do not wait for it. Subscribers can therefore see the
                        // new data in memory before it reaches the database.
                        Completable.fromAction(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        GoodsDBUtil.saveAllGoodsAndCategory(rows);
                                    }
                                }).subscribeOn(Schedulers.io())
                                .subscribe(new CompletableObserver() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // Kept so that a later fetch or onDestroy can cancel this
                                        // save.
                                        saveDispose = d;
                                    }

                                    @Override
                                    public void onComplete() {
                                    }

                                    @Override
                                    public void onError(final Throwable e) {
                                    }
                                });
                        // Runs synchronously before the events are posted, so any subscriber
                        // reacting to EventGoodsUpdateBean(true) reads the rebuilt map.
                        CategoryAndGoodsUtil.getInstance().initGoodsAndPackageMap(rows);
                        // When refreshUI is false, as for ALL_INVENTORY, the data is still
                        // refreshed but neither the success event nor the close-notice event is
                        // posted.
                        if (refreshUI) {
                            EventBus.getDefault().post(new EventGoodsUpdateBean(true));
                            EventBus.getDefault().post(new CloseNoticeBean());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetError) throws Exception {
                        // A failure is reported whatever refreshUI was, so listeners learn when a
                        // fetch did not succeed even on the silent path.
                        EventBus.getDefault().post(new EventGoodsUpdateBean(false));
                    }
                });
    }

    /**
     * 获取商品的库存信息
     */
    private void fetchGoodsInventoryData() {
        // Same cancel-then-replace pattern as fetchGoodsData.
        if (goodsInventoryDisposable != null && !goodsInventoryDisposable.isDisposed()) {
            goodsInventoryDisposable.dispose();
        }
        CommonHttpUtil.getAllGoodsInventory()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<GoodsInventoryBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        goodsInventoryDisposable = d;
                    }

                    @Override
                    protected void onSuccess(BaseEntity<List<GoodsInventoryBean>> baseEntity) throws Exception {
                        List<GoodsInventoryBean> rows = baseEntity.getData();
                        // Inventory rows are written to the database and then patched into the
                        // in-memory goods data, in that order, before the success event is posted
                        // from this io thread.
                        GoodsDBUtil.updateInventoryData(rows);
                        CategoryAndGoodsUtil.getInstance().updateGoodsDataOnlyInMemory(rows);
                        EventBus.getDefault().post(new EventGoodsUpdateBean(true));
                    }
                    @Override
                    protected void onFailure(Throwable e, boolean isNetError) throws Exception {
                        EventBus.getDefault().post(new EventGoodsUpdateBean(false));
                    }
                });
    }

    /**
     * 更新单个商品或者套餐数据
     * @param id
     * @param goodsType 1套餐 0商品
     */
    private void getGoodsInfoById(long id,int goodsType) {
        // Only 1 (package) and 0 (goods) are handled; any other type makes no request.
        if(goodsType==1){
            getPackageInfo(id);
        }else if(goodsType==0){
            getGoodsInfo(id);
        }
    }

    private void getGoodsInfo(long id) {
        CommonHttpUtil.getGoodsInfoById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<MdGoodsInfoBean>>() {

                    @Override
                    protected void onSuccess(BaseEntity<List<MdGoodsInfoBean>> baseEntity) throws Exception {

                    }
                });
    }


    private void getPackageInfo(long id) {
        CommonHttpUtil.getPackageInfoById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<MdPackageInfoBean>>() {
                    @Override
                    protected void onSuccess(BaseEntity<List<MdPackageInfoBean>> listBaseEntity) throws Exception {

                    }
                });
    }


    /**
     * 监听所有的商品更新
     */
    @Subscribe
    public void getData(EventGoodsRefresh refreshBean) {
        // 刷新所有商品
        if (refreshBean.getRefreshType() == GoodsRefreshAction.ALL) {
            // Both branches reload the full goods list and differ only in whether UI events
            // follow. With the EventBus default posting mode, this handler runs on the poster's
            // thread, while the fetch itself is asynchronous.
            fetchGoodsData(true);
        } else if (refreshBean.getRefreshType() == GoodsRefreshAction.ALL_INVENTORY) {
            // 重新获取所有商品，不通知界面刷新
            fetchGoodsData(false);
        }
    }
}
