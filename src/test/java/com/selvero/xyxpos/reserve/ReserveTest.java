/*
 * A single Robolectric test that starts the back office, activates a session for "bob" and opens
 * the reservation screen by an explicit intent. It checks the week strip and moving between days,
 * the morning time slots with their bookable, unbookable and full states, and the bookings each
 * slot lists. It then checks the booking dialog's party-size list and its cancel and confirm
 * buttons. The cell() helper scrolls and idles before it reads a list item, so that every row read
 * has a bound view holder. The other helpers read text, text colour and the background resource
 * id.
 */
package com.selvero.xyxpos.reserve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvero.xyxpos.TestEnv;
import com.selvero.xyxpos.reserve.ui.ReserveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The reservation screen, started by its intent, on the bookings the code holds. */
@RunWith(RobolectricTestRunner.class)
public class ReserveTest {

    @Test
    public void reserveScreenPicksADayShowsASlotsBookingsAndOpensTheBookingDialog() throws Exception {
        // The returned server is not kept, because this test checks only what the screen shows.
        TestEnv.start();
        TestEnv.behindActivation(2, "bob");
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, ReserveActivity.class);
        // Confirms the activity is declared and resolvable before it is built.
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        ActivityController<ReserveActivity> controller = Robolectric.buildActivity(ReserveActivity.class, intent).setup();
        ReserveActivity screen = controller.get();

        // The week runs Sunday to Saturday, today picked, then the "add" cell.
        RecyclerView days = screen.findViewById(R.id.rv_date);
        Calendar today = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives the cell
        // index. For example, Wednesday (4) is cell 3.
        int todayCell = today.get(Calendar.DAY_OF_WEEK) - 1;
        // otherCell is cell 0, or cell 1 when today is Sunday, so it is always a different day
        // from today.
        int otherCell = todayCell == 0 ? 1 : 0;
        assertEquals(8, days.getAdapter().getItemCount());
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)),
                text(cell(days, todayCell), R.id.tv_day_of_month));
        assertTrue(picked(cell(days, todayCell)));
        TestEnv.click(cell(days, otherCell).findViewById(R.id.ll_calendar_select));
        assertTrue(picked(cell(days, otherCell)));
        assertFalse(picked(cell(days, todayCell)));
        // The back button returns the selection to today's cell.
        TestEnv.click(screen.findViewById(R.id.tv_reback));
        assertTrue(picked(cell(days, todayCell)));
        assertEquals("今天\t" + new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(today.getTime()),
                text(screen.findViewById(android.R.id.content), R.id.tv_month_info));

        // Morning slots: 09:00 cannot be booked; 12:30 has 5 bookings; 13:00 is full with 6.
        RecyclerView slots = screen.findViewById(R.id.rv_reserve_time);
        RecyclerView bookings = screen.findViewById(R.id.rv_reserve_detail);
        View add = screen.findViewById(R.id.tv_add_reserve);
        // Position 0 is the morning heading, so the times start at position 1 in half-hour steps.
        // 09:00 is at 1, 12:30 is at 1 + 7 = 8, and 13:00 is at 9.
        assertEquals("上午", text(cell(slots, 0), R.id.tv_reserve_title));
        assertEquals("09:00 不可预约", slot(slots, 1));
        // An unbookable slot gets no click listener at all, so tapping it can do nothing.
        assertFalse(cell(slots, 1).findViewById(R.id.ll_reserve_time).hasOnClickListeners());
        assertEquals("12:30-5桌 可预约", slot(slots, 8));
        TestEnv.click(cell(slots, 8).findViewById(R.id.ll_reserve_time));
        // Tapping a slot loads that slot's bookings into the detail list, which here holds the
        // five bookings at 12:30.
        assertEquals(5, bookings.getAdapter().getItemCount());
        assertEquals("Bob", text(cell(bookings, 0), R.id.tv_name));
        // The selected slot is drawn with the orange background resource.
        assertEquals(R.drawable.bg_reserve_orange, background(cell(slots, 8).findViewById(R.id.ll_reserve_time)));
        assertEquals("13:00-6桌 预约已满", slot(slots, 9));
        TestEnv.click(cell(slots, 9).findViewById(R.id.ll_reserve_time));
        assertEquals(6, bookings.getAdapter().getItemCount());
        // While a full slot is selected, the "add" button loses its click listener.
        assertFalse(add.hasOnClickListeners());

        // Back on a slot with room, "add" opens the booking dialog with party sizes 1-9 and 10+ to 50+.
        TestEnv.click(cell(slots, 8).findViewById(R.id.ll_reserve_time));
        TestEnv.click(add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView sizes = dialog.findViewById(R.id.rv_count);
        // The 14 party sizes are nine single sizes (1 to 9) plus five tens entries (10+ up to
        // 50+).
        assertEquals(14, sizes.getAdapter().getItemCount());
        assertEquals("1", text(cell(sizes, 0), com.selvero.xyxpos.library.R.id.tv_count));
        // The first size starts out picked. Tapping "10+" then moves the orange background to it
        // and turns the first size white, so only one size is picked at a time.
        assertEquals(com.selvero.xyxpos.library.R.drawable.bg_orange_conner, background(cell(sizes, 0).findViewById(com.selvero.xyxpos.library.R.id.tv_count)));
        View tenPlus = cell(sizes, 9).findViewById(com.selvero.xyxpos.library.R.id.tv_count);
        assertEquals("10+", ((TextView) tenPlus).getText().toString());
        TestEnv.click(tenPlus);
        assertEquals(com.selvero.xyxpos.library.R.drawable.bg_orange_conner, background(cell(sizes, 9).findViewById(com.selvero.xyxpos.library.R.id.tv_count)));
        assertEquals(com.selvero.xyxpos.library.R.drawable.bg_white_conner, background(cell(sizes, 0).findViewById(com.selvero.xyxpos.library.R.id.tv_count)));
        // Picking a size changes the same dialog and opens no new one.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        // Cancel closes it, and so does confirm when it is opened again.
        TestEnv.click(dialog.findViewById(com.selvero.xyxpos.library.R.id.tv_judge_cancel));
        assertFalse(dialog.isShowing());
        TestEnv.click(add);
        // Tapping "add" again shows the same Dialog instance that was cancelled, so the screen
        // reuses one dialog.
        assertTrue(dialog.isShowing());
        TestEnv.click(dialog.findViewById(com.selvero.xyxpos.library.R.id.tv_judge_dialog_ensure));
        assertFalse(dialog.isShowing());
        controller.destroy();
    }

    /** The list's item at this position, scrolled into view as a user would. */
    private static View cell(RecyclerView list, int position) {
        // Scrolling alone does not bind the row. Idling the main looper runs the layout that does,
        // and without it findViewHolderForAdapterPosition can return null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String slot(RecyclerView slots, int position) {
        View cell = cell(slots, position);
        return text(cell, R.id.tv_time) + " " + text(cell, R.id.tv_reserve_detail);
    }

    /** A picked day is drawn in white on the orange background. */
    private static boolean picked(View day) {
        // The whole ARGB value must equal opaque white, so a near-white colour does not count as
        // picked.
        return ((TextView) day.findViewById(R.id.tv_day_of_month)).getCurrentTextColor() == 0xFFFFFFFF;
    }

    private static int background(View view) {
        // Robolectric's drawable shadow records the resource id the background was created from,
        // which lets tests compare it with R.drawable ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
