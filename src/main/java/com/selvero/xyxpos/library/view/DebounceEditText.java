package com.selvero.xyxpos.library.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

import com.selvero.xyxpos.library.R;

/**
 * Text reaches the listener only once typing pauses for debounceDelay ms. Layout direction
 * switches between RTL and LTR from the forceRTL and autoRTL flags.
 */
public class DebounceEditText extends AppCompatEditText implements TextWatcher {
    private static final long DEFAULT_DEBOUNCE_DELAY = 500;
    private long debounceDelay = DEFAULT_DEBOUNCE_DELAY;
    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable debounceRunnable;
    private OnTextChangedListener textChangedListener;
    private boolean forceRTL = false;
    private boolean autoRTL = false;
    private boolean isRTLActive = false;

    // Interface for callbacks
    public interface OnTextChangedListener {
        void onTextChangedAfterDelay(CharSequence text);
    }

    /**
     * This constructor reads no XML attributes, so the delay stays at 500 ms and both RTL modes
     * stay off.
     */
    public DebounceEditText(Context context) {
        super(context);
        init();
    }

    public DebounceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        applyAttributes(context, attrs);
    }

    public DebounceEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) return;

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DebounceEditText);
        try {
            // The attribute is read as an int in milliseconds; when it is absent the delay is 500.
            debounceDelay = array.getInt(R.styleable.DebounceEditText_debounceDelay,
                    (int) DEFAULT_DEBOUNCE_DELAY);

            // Get RTL settings from attributes
            boolean useForceRTL = array.getBoolean(R.styleable.DebounceEditText_forceRTL, false);
            boolean useAutoRTL = array.getBoolean(R.styleable.DebounceEditText_autoRTL, false);

            // Apply RTL settings (force takes precedence over auto)
            if (useForceRTL) {
                setForceRTL(true);
            } else if (useAutoRTL) {
                setAutoRTL(true);
            }
        } finally {
            array.recycle();
        }
    }

    private void init() {
        // Add the text change listener
        addTextChangedListener(this);
    }

    /**
     * Set the listener for debounced text changes
     */
    public void setOnTextChangedListener(OnTextChangedListener listener) {
        this.textChangedListener = listener;
    }

    /**
     * Remove the listener
     */
    public void removeOnTextChangedListener() {
        // Clearing the listener also drops a pending delivery, so no text arrives after removal.
        this.textChangedListener = null;
        // Clean up any pending debounce operations
        if (debounceRunnable != null) {
            handler.removeCallbacks(debounceRunnable);
            debounceRunnable = null;
        }
    }

    public void setDebounceDelay(long delay) {
        this.debounceDelay = delay;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clean up any pending debounce operations when view is detached
        if (debounceRunnable != null) {
            handler.removeCallbacks(debounceRunnable);
            debounceRunnable = null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Not needed for debouncing
    }

    /**
     * This overrides the TextView hook and is also the registered watcher callback, so one edit
     * can reach it twice. Everything here must be safe to repeat.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);

        // Handle auto RTL detection when text changes
        if (autoRTL) {
            applyRTLSettings();
        }

        // If RTL is active, we need to fix cursor positioning issues
        if (isRTLActive) {
            // Use post to ensure this runs after layout is complete
            post(new Runnable() {
                @Override
                public void run() {
                    fixCursor();
                }
            });
        }
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Cancel any pending runnable
        if (debounceRunnable != null) {
            // Each edit cancels the previous pending delivery. Typing three characters 100 ms
            // apart fires once, 500 ms after the last one, with all three.
            handler.removeCallbacks(debounceRunnable);
        }

        // Create a final variable to use in the runnable
        final CharSequence text = s.toString();

        // Create new runnable that will call the listener after delay
        debounceRunnable = new Runnable() {
            @Override
            public void run() {
                if (textChangedListener != null) {
                    // This delivers the snapshot taken at that edit, not the live Editable, so
                    // later edits cannot change what this call sees.
                    textChangedListener.onTextChangedAfterDelay(text);
                }
            }
        };

        // Post the runnable with the specified delay
        handler.postDelayed(debounceRunnable, debounceDelay);
    }

    // RTL methods
    public void setForceRTL(boolean forceRTL) {
        this.forceRTL = forceRTL;
        applyRTLSettings();
    }

    public void setAutoRTL(boolean autoRTL) {
        this.autoRTL = autoRTL;
        applyRTLSettings();
    }

    /**
     * forceRTL wins over autoRTL. With autoRTL alone, RTL turns on only while the text holds a
     * char in U+0590–U+06FF, and it turns off again once none remain. This runs after every
     * setText and, in auto mode, after every edit.
     */
    private void applyRTLSettings() {
        String text = getText() != null ? getText().toString() : "";
        boolean textHasRTL = containsRTLCharacters(text);
        boolean shouldUseRTL;

        // Determine if we should use RTL based on settings and content
        if (forceRTL) {
            shouldUseRTL = true;
        } else if (autoRTL) {
            shouldUseRTL = textHasRTL;
        } else {
            shouldUseRTL = false;
        }

        isRTLActive = shouldUseRTL;

        // Apply RTL settings based on determination
        if (isRTLActive) {
            // Force RTL regardless of content (if forced) or if RTL characters detected (if auto)
            setTextDirection(TEXT_DIRECTION_RTL);
            setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            setLayoutDirection(LAYOUT_DIRECTION_RTL);
            setTextAlignment(TEXT_ALIGNMENT_TEXT_END);

            // Additional fixes for cursor and text selection
            fixCursor();
        } else {
            // Standard LTR settings
            setTextDirection(TEXT_DIRECTION_LTR);
            setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            setLayoutDirection(LAYOUT_DIRECTION_LTR);
            setTextAlignment(TEXT_ALIGNMENT_TEXT_START);
        }

        // Force a layout update
        invalidate();
        // Gravity and direction changes alter measurement, so a new layout is needed as well as a
        // redraw.
        requestLayout();
    }

    private void fixCursor() {
        // The selection is set 50 ms later, and only if RTL is still active then, since it may
        // have switched off in between.
        if (isRTLActive) {
            // Use a small delay to ensure the view is fully laid out
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Safe way to handle Editable text selection
                    if (isRTLActive && getText() != null) {
                        setSelection(getText().length()); // Place cursor at logical end so typing continues in order
                    }
                }
            }, 50);
        }
    }

    // Helper method to check if text contains RTL characters (Arabic, Hebrew)
    private boolean containsRTLCharacters(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }

        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Check for Arabic or Hebrew characters
            if ((c >= 0x0600 && c <= 0x06FF) || // Arabic
                    (c >= 0x0590 && c <= 0x05FF)) { // Hebrew
                return true;
            }
        }
        return false;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Handle special cases for RTL text
        if (isRTLActive && text != null && !text.toString().isEmpty()) {
            // Wrap RTL text in a SpannableStringBuilder
            CharSequence processedText = new SpannableStringBuilder(text);

            // The text is copied into a new builder before it is set, and the cursor fix follows
            // once it is set.
            super.setText(processedText, type);
            fixCursor();
        } else {
            super.setText(text, type);
        }

        // Re-apply RTL settings after text change
        applyRTLSettings();
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);

        // This is checked only when the input connection is created, so it reflects isRTLActive at
        // that moment.
        if (isRTLActive) {
            // Drop the ASCII-only flag and use no specific IME action
            outAttrs.imeOptions = outAttrs.imeOptions & ~EditorInfo.IME_FLAG_FORCE_ASCII;
            outAttrs.imeOptions = (outAttrs.imeOptions & ~EditorInfo.IME_MASK_ACTION) | EditorInfo.IME_ACTION_NONE;
        }

        return connection;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = super.onKeyDown(keyCode, event);

        // After key events, fix cursor positioning for RTL text
        if (isRTLActive) {
            // Added to the 50 ms inside fixCursor, the cursor moves about 60 ms after the key is
            // handled.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    fixCursor();
                }
            }, 10);
        }

        return result;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Apply correct RTL settings when view is attached to window
        // Use a small delay to ensure all layout params are processed
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Settings are applied again 100 ms after attach, whatever earlier calls set, so
                // the mode is re-derived from the current text.
                applyRTLSettings();
            }
        }, 100);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        // When gaining focus, ensure cursor is properly positioned for RTL
        if (focused && isRTLActive) {
            post(new Runnable() {
                @Override
                public void run() {
                    fixCursor();
                }
            });
        }
    }
}
