/*
 * Replacement for xpopup.core.PositionPopupView (not served here): a popup whose content sits at a fixed
 * position of the activity window (top-left, moved by the builder's offsetX/offsetY), in a
 * PositionPopupContainer; when getDragOrientation() names a direction, dragging the content that way dismisses.
 */
package xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import xpopup.enums.DragOrientation;
import xpopup.widget.PositionPopupContainer;

public abstract class PositionPopupView extends BasePopupView {

    protected final PositionPopupContainer positionPopupContainer;

    public PositionPopupView(Context context) {
        super(context);
        positionPopupContainer = new PositionPopupContainer(context);
        addView(positionPopupContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    /** Direction in which dragging the content dismisses the popup; null = the content cannot be dragged. */
    protected DragOrientation getDragOrientation() {
        return null;
    }

    @Override
    protected View getPopupContentView() {
        return positionPopupContainer;
    }

    @Override
    protected void initPopupContent() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), positionPopupContainer, true);
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) positionPopupContainer.getLayoutParams();
        lp.leftMargin = popupInfo.offsetX;
        lp.topMargin = popupInfo.offsetY;
        positionPopupContainer.setLayoutParams(lp);
        positionPopupContainer.setDragOrientation(getDragOrientation());
        positionPopupContainer.setOnDragDismissListener(this::dismiss);
    }
}
