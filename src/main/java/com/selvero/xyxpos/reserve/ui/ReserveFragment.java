/*
 * Drives a reservation screen made of three lists: a horizontal strip of the current week's days
 * plus an add entry, a 5-column grid of time slots under morning and afternoon headers, and a
 * vertical list of reservation details. The fragment is the click listener for the adapters and
 * for its two buttons. Choosing a slot reads the slot's position and reservation count from keyed
 * view tags, refills the detail list with that many rows, and enables or disables the add button.
 * The list fields are refilled in place, so each adapter keeps its list instance and only needs
 * notifyDataSetChanged. The detail dialog is created lazily on first use and then reused.
 */
package com.selvero.xyxpos.reserve.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.library.base.BaseFragment;
import com.selvero.xyxpos.library.view.CalendarTimeUtil;
import com.selvero.xyxpos.reserve.R;
import com.selvero.xyxpos.reserve.adapter.DateAdapter;
import com.selvero.xyxpos.reserve.adapter.ReserveAdapter;
import com.selvero.xyxpos.reserve.adapter.ReserveDetailAdapter;
import com.selvero.xyxpos.reserve.bean.DateBean;
import com.selvero.xyxpos.reserve.bean.ReserveBean;
import com.selvero.xyxpos.reserve.bean.ReserveDetailBean;
import com.selvero.xyxpos.reserve.bean.ReserveSection;
import com.selvero.xyxpos.reserve.databinding.FragmentReserveBinding;
import com.selvero.xyxpos.reserve.dialog.ReserveDetailDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReserveFragment extends BaseFragment<FragmentReserveBinding> implements View.OnClickListener {

    /**
     * A single shared entry with no calendar is appended as the last item of every week list.
     */
    private static final DateBean ADD_DATE = new DateBean(true, null);

    private List<DateBean> nearWeekList;
    private DateAdapter dateAdapter;
    private ReserveAdapter reserveAdapter;
    private ReserveDetailAdapter reserveDetailAdapter;
    private List<ReserveSection> reserveBeanList;
    private List<ReserveDetailBean> reserveDetailBeanList;
    private ReserveDetailDialog reserveDetailDialog;
    /**
     * Index of the given day within its week, set by getNearWeekList and applied by
     * setDateAdapter.
     */
    private int firstSelection = 0;

    public static ReserveFragment newInstance() {
        Bundle args = new Bundle();
        ReserveFragment fragment = new ReserveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().rvDate.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false));
        getBinding().rvReserveTime.setLayoutManager(new GridLayoutManager(_mActivity, 5, RecyclerView.VERTICAL, false));
        getBinding().rvReserveDetail.setLayoutManager(new LinearLayoutManager(_mActivity, RecyclerView.VERTICAL, false));
        getBinding().tvReback.setOnClickListener(this);
        getBinding().tvAddReserve.setOnClickListener(this);
        // This must run before setDateAdapter, because that method reads both nearWeekList and
        // firstSelection.
        nearWeekList = getNearWeekList(Calendar.getInstance());
        setDateAdapter();
        setReserveAdapter();
        setReserveDetailAdapter();
    }

    /**
     * On later calls the list has already been refilled in place, so only the selection and the
     * redraw need updating.
     */
    private void setDateAdapter() {
        if (dateAdapter == null) {
            dateAdapter = new DateAdapter(nearWeekList, this);
            dateAdapter.setSelectedPosition(firstSelection);
            getBinding().rvDate.setAdapter(dateAdapter);
        } else {
            dateAdapter.setSelectedPosition(firstSelection);
            dateAdapter.notifyDataSetChanged();
        }
    }

    private void setReserveAdapter() {
        if (reserveAdapter == null) {
            reserveAdapter = new ReserveAdapter(R.layout.item_reserve_time_header, R.layout.item_reserve_time, getReserveBeanList(), this);
            // Index 3 of getReserveBeanList is the 10:00 slot with count 2, which matches the 2
            // detail rows built in setReserveDetailAdapter.
            reserveAdapter.setSelectedPosition(3);
            getBinding().rvReserveTime.setAdapter(reserveAdapter);
        } else {
            reserveAdapter.notifyDataSetChanged();
        }
    }

    private void setReserveDetailAdapter() {
        if (reserveDetailAdapter == null) {
            // The initial detail list has 2 rows, to match the preselected slot.
            reserveDetailAdapter = new ReserveDetailAdapter(R.layout.item_reserve_detail, getReserveDetailBeanList(2), this);
            getBinding().rvReserveDetail.setAdapter(reserveDetailAdapter);
        } else {
            reserveDetailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_reserve_add) {

        } else if (id == R.id.ll_calendar_select) {
            // The date cell's plain tag holds its position in nearWeekList.
            int position = (int) v.getTag();
            dateAdapter.setSelectedPosition(position);
            dateAdapter.notifyDataSetChanged();
        } else if (id == R.id.ll_reserve_time) {
            // A time cell carries two keyed tags: its position, and its reservation count.
            int position = (int) v.getTag(com.selvero.xyxpos.library.R.id.tag_position);
            reserveAdapter.setSelectedPosition(position);
            reserveAdapter.notifyDataSetChanged();
            int count = (int) v.getTag(com.selvero.xyxpos.library.R.id.tag_count);
            // This refills the list instance the detail adapter already holds, so the return value
            // is not needed before the redraw.
            getReserveDetailBeanList(count);
            reserveDetailAdapter.notifyDataSetChanged();

            // a time slot with six or more reservations can take no more
            if (count >= 6) {
                // Removing the listener makes taps do nothing, for example on the 13:00 slot with
                // count 6, and bg_unable gives the button its disabled look.
                getBinding().tvAddReserve.setOnClickListener(null);
                getBinding().tvAddReserve.setBackground(AppCompatResources.getDrawable(getContext(), com.selvero.xyxpos.library.R.drawable.bg_unable));
            } else {
                // The listener is restored here because an earlier full slot may have removed it.
                getBinding().tvAddReserve.setOnClickListener(this);
                getBinding().tvAddReserve.setBackground(AppCompatResources.getDrawable(getContext(), com.selvero.xyxpos.library.R.drawable.bg_ensure_orange));
            }
        } else if (id == R.id.tv_reback) {
            // The header text is set before getNearWeekList, because that call moves this calendar
            // back to the start of the week.
            Calendar instance = Calendar.getInstance();
            getBinding().tvMonthInfo.setText(CalendarTimeUtil.getDayWeekInfo(instance));
            nearWeekList = getNearWeekList(instance);
            setDateAdapter();
        } else if (id == R.id.tv_add_reserve) {
            // The dialog is built on the first tap and reused on later taps.
            if (reserveDetailDialog == null) {
                reserveDetailDialog = new ReserveDetailDialog(_mActivity);
            }
            reserveDetailDialog.show();
        }
    }

    /**
     * The given calendar is changed in place. With DAY_OF_WEEK running 1 for Sunday to 7 for
     * Saturday, a Wednesday (4) is moved back 3 days to Sunday and firstSelection becomes 3. The
     * list then holds Sunday through Saturday and then ADD_DATE, 8 entries in total.
     */
    private List<DateBean> getNearWeekList(Calendar calendar) {
        if (nearWeekList == null) {
            nearWeekList = new ArrayList<>();
        }
        nearWeekList.clear();

        // move the calendar back to the first day of its week and remember the given day's index
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        calendar.add(Calendar.DAY_OF_MONTH, -dayOfWeek + 1);
        firstSelection = dayOfWeek - 1;
        // Each day gets its own clone, so the seven entries do not share one mutable Calendar.
        for (int i = 0; i <= 6; i++) {
            Calendar clone = (Calendar) calendar.clone();
            clone.add(Calendar.DAY_OF_MONTH, i);
            nearWeekList.add(new DateBean(false, clone));
        }
        // The add entry always lands at index 7, after the seven days.
        nearWeekList.add(ADD_DATE);
        return nearWeekList;
    }

    /**
     * Entries built from a string are section headers and entries built from a ReserveBean are
     * slots, so list indices count the headers too. Index 0 is the first header and index 11 is
     * the second.
     */
    private List<ReserveSection> getReserveBeanList() {
        if (reserveBeanList == null) {
            reserveBeanList = new ArrayList<>();
        }
        reserveBeanList.clear();
        reserveBeanList.add(new ReserveSection("上午"));
        reserveBeanList.add(new ReserveSection(new ReserveBean("09:00", false, 0)));
        reserveBeanList.add(new ReserveSection(new ReserveBean("09:30", false, 0)));
        reserveBeanList.add(new ReserveSection(new ReserveBean("10:00", true, 2)));
        reserveBeanList.add(new ReserveSection(new ReserveBean("10:30", true, 0)));
        reserveBeanList.add(new ReserveSection(new ReserveBean("11:00", true, 0)));
        reserveBeanList.add(new ReserveSection(new ReserveBean("11:30", true, 0)));
        reserveBeanList.add(new ReserveSection(new ReserveBean("12:00", true, 0)));
        reserveBeanList.add(new ReserveSection(new ReserveBean("12:30", true, 5)));
        reserveBeanList.add(new ReserveSection(new ReserveBean("13:00", true, 6)));
        reserveBeanList.add(new ReserveSection(new ReserveBean("13:30", true, 0)));

        reserveBeanList.add(new ReserveSection("下午"));
        reserveBeanList.add(new ReserveSection(new ReserveBean("14:00", false, 0)));
        reserveBeanList.add(new ReserveSection(new ReserveBean("14:30", false, 0)));
        reserveBeanList.add(new ReserveSection(new ReserveBean("15:00", true, 0)));
        reserveBeanList.add(new ReserveSection(new ReserveBean("15:30", true, 0)));
        reserveBeanList.add(new ReserveSection(new ReserveBean("16:00", false, 0)));
        reserveBeanList.add(new ReserveSection(new ReserveBean("16:30", true, 1)));
        reserveBeanList.add(new ReserveSection(new ReserveBean("17:00", true, 0)));
        reserveBeanList.add(new ReserveSection(new ReserveBean("17:30", true, 0)));
        reserveBeanList.add(new ReserveSection(new ReserveBean("18:00", false, 0)));
        reserveBeanList.add(new ReserveSection(new ReserveBean("18:30", true, 0)));
        reserveBeanList.add(new ReserveSection(new ReserveBean("19:00", true, 2)));
        reserveBeanList.add(new ReserveSection(new ReserveBean("19:30", true, 0)));
        reserveBeanList.add(new ReserveSection(new ReserveBean("20:00", true, 0)));
        reserveBeanList.add(new ReserveSection(new ReserveBean("20:30", true, 6)));
        reserveBeanList.add(new ReserveSection(new ReserveBean("21:00", true, 5)));
        return reserveBeanList;
    }

    /**
     * Builds count copies of one detail row, so a count of 0 or less leaves the list empty.
     */
    private List<ReserveDetailBean> getReserveDetailBeanList(int count) {
        if (reserveDetailBeanList == null) {
            reserveDetailBeanList = new ArrayList<>();
        }
        reserveDetailBeanList.clear();
        for (int i = 0; i < count; i++) {
            reserveDetailBeanList.add(new ReserveDetailBean("Bob", "A", "+8600000000000", "09:30", 4, "多加香菜", false));
        }
        return reserveDetailBeanList;
    }

}
