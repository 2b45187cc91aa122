package unnamed;

import android.view.View;

/**
 * Each id routes a click on the floating menu to a different action on the shown target.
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
                d.b.a.a.a.d.a control = ((d.b.a.a.a.a) this.target).u;
                // Toggles the control: when its i flag is set this passes 0, otherwise 1.
                control.a(control.i ? 0.0f : 1.0f);
                return;
            case 1:
                d.b.a.a.a.a menu = (d.b.a.a.a.a) this.target;
                // The v flag decides whether y gets d() or N().
                if (menu.v) {
                    menu.y.d();
                } else {
                    menu.y.N();
                }
                return;
            case 2:
                d.b.a.a.a.a menu2 = (d.b.a.a.a.a) this.target;
                menu2.s.onClick(menu2.o);
                return;
            case 3:
                d.b.a.a.a.a menu3 = (d.b.a.a.a.a) this.target;
                menu3.t.onClick(menu3.l);
                return;
            default:
                // Ids other than 0 to 3 throw.
                throw null;
        }
    }
}
