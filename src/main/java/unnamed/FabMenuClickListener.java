package unnamed;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.DefaultPlayerUiController;

/**
 * Each id routes a click on the YouTube player's controls to a different action of its
 * DefaultPlayerUiController: 0 controls panel, 1 play/pause, 2 full screen, 3 menu.
 */
public final class FabMenuClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public FabMenuClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                DefaultPlayerUiController control = (DefaultPlayerUiController) this.target;
                // Toggles the controls: the panel's own click fades them in or out.
                control.getRootView().findViewById(R.id.panel).performClick();
                return;
            case 1:
                DefaultPlayerUiController menu = (DefaultPlayerUiController) this.target;
                // The play/pause button's own click pauses a playing video, else plays it.
                menu.getRootView().findViewById(R.id.play_pause_button).performClick();
                return;
            case 2:
                DefaultPlayerUiController menu2 = (DefaultPlayerUiController) this.target;
                menu2.getRootView().findViewById(R.id.fullscreen_button).performClick();
                return;
            case 3:
                DefaultPlayerUiController menu3 = (DefaultPlayerUiController) this.target;
                menu3.getRootView().findViewById(R.id.menu_button).performClick();
                return;
            default:
                // Ids other than 0 to 3 throw.
                throw null;
        }
    }
}
