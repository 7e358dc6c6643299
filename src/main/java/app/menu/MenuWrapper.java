package app.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import o0.b_2;
import o0.c_2;

import x.i_2;

public abstract class MenuWrapper {

    public final Context context;
    public i_2<b_2, MenuItem> menuItemCache;
    public i_2<c_2, SubMenu> subMenuCache;

    public MenuWrapper(Context context) {
        this.context = context;
    }


    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof c_2) {
            c_2 supportSubMenu = (c_2) subMenu;
            if (this.subMenuCache == null) {
                this.subMenuCache = new i_2<>();
            }
            SubMenu subMenu2 = this.subMenuCache.getOrDefault(supportSubMenu, null);
            if (subMenu2 != null) {
                return subMenu2;
            }
            SubMenuWrapper SubMenuWrapper = new SubMenuWrapper(this.context, supportSubMenu);
            this.subMenuCache.put(supportSubMenu, SubMenuWrapper);
            return SubMenuWrapper;
        }
        return subMenu;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof b_2) {
            b_2 supportMenuItem = (b_2) menuItem;
            if (this.menuItemCache == null) {
                this.menuItemCache = new i_2<>();
            }
            MenuItem menuItem2 = this.menuItemCache.getOrDefault(supportMenuItem, null);
            if (menuItem2 != null) {
                return menuItem2;
            }
            MenuItemWrapper MenuItemWrapper = new MenuItemWrapper(this.context, supportMenuItem);
            this.menuItemCache.put(supportMenuItem, MenuItemWrapper);
            return MenuItemWrapper;
        }
        return menuItem;
    }
}
