package app.kit.android.ui.view;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs an action once, at the view's next global layout.
public final class LayoutActionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View view;
    private final Function0<Unit> action;

    public LayoutActionListener(View view, Function0<Unit> action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public void onGlobalLayout() {
        // Removed before the action runs, so it fires only once, even if the action causes another
        // layout pass.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        action.invoke();
    }
}
