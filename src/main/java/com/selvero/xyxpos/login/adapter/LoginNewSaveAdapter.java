/*
 * Shows saved employees as avatar-and-name rows on the login screen, built on BaseQuickAdapter.
 * With more than five entries getItemCount reports Integer.MAX_VALUE, and getItem and
 * getItemViewType fold each position back into itemList by modulo, so the rows repeat without end;
 * with five or fewer, each position is one entry. convert receives an entry, finds its index again
 * through getItemPosition and binds the row. Only in the plain case does it wire the click
 * listener and mark the entry at selectedPosition.
 */
package com.selvero.xyxpos.login.adapter;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.roomdb.bean.EmployeeInfoBean;
import com.selvero.xyxpos.library.util.GlideImageLoader;
import com.selvero.xyxpos.library.view.qmui.widget.QMUIRadiusImageView;
import com.selvero.xyxpos.login.R;

import java.util.List;

public class LoginNewSaveAdapter extends BaseQuickAdapter<EmployeeInfoBean, BaseViewHolder> {


    private List<EmployeeInfoBean> itemList;
    /**
     * Index into itemList of the highlighted entry. It starts at 0, so the first entry is
     * highlighted until setSelectedPosition is called, and convert reads it only when there are
     * five or fewer entries.
     */
    private int selectedPosition;
    private View.OnClickListener onClickListener;

    public LoginNewSaveAdapter(List<EmployeeInfoBean> itemList, View.OnClickListener onClickListener) {
        super(R.layout.item_login_save, itemList);
        this.itemList = itemList;
        this.onClickListener = onClickListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Example: seven entries give Integer.MAX_VALUE rows, and getItem maps position 9 back to
        // entry 2; five entries give exactly five rows.
        if (itemList.size() > 5) {
            return Integer.MAX_VALUE; // 设置一个较大的循环次数，实现无限循环的效果
        } else {
            return itemList.size();
        }
    }

    /**
     * Positions past the end of itemList wrap back into it, so the base adapter finds an entry
     * and its view type at every position of the endless list.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position % itemList.size());
    }

    @Override
    public EmployeeInfoBean getItem(int position) {
        // Needs a non-empty itemList, because a size of zero makes the modulo throw
        // ArithmeticException.
        return super.getItem(position % itemList.size());
    }

    @Override
    protected void convert(BaseViewHolder holder, EmployeeInfoBean data) {
        int size = itemList.size();
        boolean looper = size > 5;
        int realPosition = getItemPosition(data);
        if (looper) {
            // Folds any int, negatives included, into 0..size-1. With size 7, -1 becomes (-1 % 7 +
            // 7) % 7 = 6 and 9 becomes 2.
            realPosition = (realPosition % size + size) % size; // 计算实际位置
        }

        Log.i("mLoginAdapter", "onBindViewHolder: " + realPosition);

        EmployeeInfoBean item = itemList.get(realPosition);
        String name = item.getEmployeeName();
        QMUIRadiusImageView imageView = holder.getView(R.id.iv_check_out_img);
        TextView tvEmployeeName = holder.getView(R.id.tv_employee_name);
        LinearLayout llLoginSave = holder.getView(R.id.ll_login_save);
        // Clears the recycled view's previous avatar before the new one is requested below.
        imageView.setImageDrawable(null);
        tvEmployeeName.setText(name);
        imageView.setVisibility(View.VISIBLE);
        // In looping mode the click listener, tag, scale and text color are not set here, so the
        // row keeps whatever its view already had.
        if (!looper) {
            llLoginSave.setOnClickListener(onClickListener);
            llLoginSave.setTag(item);
            if (selectedPosition == realPosition) {
                imageView.setScaleX(1.24f);
                imageView.setScaleY(1.24f);
                tvEmployeeName.setScaleX(1.24f);
                tvEmployeeName.setScaleY(1.24f);
                tvEmployeeName.setTextColor(BaseApplication.baseApplication.getResources().getColor(R.color.white));
            } else {
                imageView.setScaleX(1f);
                imageView.setScaleY(1f);
                tvEmployeeName.setScaleX(1f);
                tvEmployeeName.setScaleY(1f);
                tvEmployeeName.setTextColor(BaseApplication.baseApplication.getResources().getColor(com.selvero.xyxpos.library.R.color.white_trans_50_percent));
            }
        }
        // Loads the avatar for this entry, passing ic_default_head as the default head drawable.
        GlideImageLoader.loadImage(imageView, item.getAvatar(), com.selvero.xyxpos.library.R.drawable.ic_default_head, null);
    }

}
