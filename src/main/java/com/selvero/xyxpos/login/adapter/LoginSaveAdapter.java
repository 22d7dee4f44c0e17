/*
 * Binds saved employees to avatar-and-name rows for the login screen on a plain
 * RecyclerView.Adapter. When itemList holds more than five entries, getItemCount reports
 * Integer.MAX_VALUE and onBindViewHolder folds each adapter position into the list by modulo, so
 * the rows repeat without end; otherwise each position is its own entry. Every bound row gets the
 * shared click listener and its EmployeeInfoBean as tag. It also gets the enlarged white style
 * when its entry index equals selectedPosition. setSelectedPosition changes that index and rebinds
 * all rows.
 */
package com.selvero.xyxpos.login.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.roomdb.bean.EmployeeInfoBean;
import com.selvero.xyxpos.library.util.GlideImageLoader;
import com.selvero.xyxpos.library.view.qmui.widget.QMUIRadiusImageView;
import com.selvero.xyxpos.login.R;

import java.util.List;

public class LoginSaveAdapter extends RecyclerView.Adapter<LoginSaveAdapter.ItemViewHolder> {


    private List<EmployeeInfoBean> itemList;
    /**
     * This is an entry index, not an adapter position, and it is 0 until set. It is compared after
     * the modulo, so in looping mode every repeat of that entry is drawn enlarged.
     */
    private int selectedPosition;
    private View.OnClickListener onClickListener;

    public LoginSaveAdapter(List<EmployeeInfoBean> itemList, View.OnClickListener onClickListener) {
        this.itemList = itemList;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_login_save, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        int size = itemList.size();
        boolean looper = size > 5;
        int realPosition = position;
        if (looper) {
            // Example with 7 entries: position 16 gives (16 % 7 + 7) % 7 = 2. RecyclerView
            // positions are never negative, so the added size only matters for negative input.
            realPosition = (position % size + size) % size;
        }
        Log.i("mLoginAdapter", "onBindViewHolder: " + realPosition);

        EmployeeInfoBean item = itemList.get(realPosition);
        String name = item.getEmployeeName();
        // Clears the recycled view's previous avatar before the load at the end of this method.
        holder.imageView.setImageDrawable(null);
        holder.imageUrlTag = item.getEmployeeName();
        holder.nameTag = item.getEmployeeName();
        holder.tvEmployeeName.setText(name);
        holder.imageView.setVisibility(View.VISIBLE);
        holder.llLoginSave.setOnClickListener(onClickListener);
        holder.llLoginSave.setTag(item);
        // The selected entry is scaled to 1.24 with white text; every other entry is reset to
        // scale 1 with the white_trans_50_percent color, which undoes a style left on a recycled
        // view.
        if (selectedPosition == realPosition) {
            holder.imageView.setScaleX(1.24f);
            holder.imageView.setScaleY(1.24f);
            holder.tvEmployeeName.setScaleX(1.24f);
            holder.tvEmployeeName.setScaleY(1.24f);
            holder.tvEmployeeName.setTextColor(BaseApplication.baseApplication.getResources().getColor(R.color.white));
        } else {
            holder.imageView.setScaleX(1f);
            holder.imageView.setScaleY(1f);
            holder.tvEmployeeName.setScaleX(1f);
            holder.tvEmployeeName.setScaleY(1f);
            holder.tvEmployeeName.setTextColor(BaseApplication.baseApplication.getResources().getColor(com.selvero.xyxpos.library.R.color.white_trans_50_percent));
        }

        GlideImageLoader.loadImage(holder.imageView, item.getAvatar(), com.selvero.xyxpos.library.R.drawable.ic_default_head, null);

    }

    /**
     * Looks up the three row views once per inflated row, so each bind reuses them instead of
     * searching the layout again.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public String imageUrlTag, nameTag;
        public QMUIRadiusImageView imageView;
        public TextView tvEmployeeName;
        private LinearLayout llLoginSave;

        public ItemViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_check_out_img);
            tvEmployeeName = itemView.findViewById(R.id.tv_employee_name);
            llLoginSave = itemView.findViewById(R.id.ll_login_save);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, because both the old and the new selected entry change style.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (itemList.size() > 5) {
            return Integer.MAX_VALUE; // 设置一个较大的循环次数，实现无限循环的效果
        } else {
            return itemList.size();
        }
    }

}
