/*
 * Maps support-library menu items and submenus to platform wrappers, creating each wrapper once
 * and caching it so later lookups of the same support object return the identical instance.
 * Objects that are not support types pass through unwrapped. Both caches are created lazily on
 * first use and share the context given at construction.
 */
package app.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

public abstract class MenuWrapper {

    public final Context context;
    /**
     * Keyed by the support item; stays null until wrapMenuItem first sees a SupportMenuItem.
     */
    public SimpleArrayMap<SupportMenuItem, MenuItem> menuItemCache;
    public SimpleArrayMap<SupportSubMenu, SubMenu> subMenuCache;

    public MenuWrapper(Context context) {
        this.context = context;
    }


    /**
     * Lookup is by the SupportSubMenu key, so wrapping the same submenu twice returns one
     * SubMenuWrapper, not two.
     */
    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof SupportSubMenu) {
            SupportSubMenu supportSubMenu = (SupportSubMenu) subMenu;
            if (this.subMenuCache == null) {
                this.subMenuCache = new SimpleArrayMap<>();
            }
            SubMenu subMenu2 = this.subMenuCache.get(supportSubMenu);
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
        if (menuItem instanceof SupportMenuItem) {
            SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
            if (this.menuItemCache == null) {
                this.menuItemCache = new SimpleArrayMap<>();
            }
            MenuItem menuItem2 = this.menuItemCache.get(supportMenuItem);
            if (menuItem2 != null) {
                return menuItem2;
            }
            MenuItemWrapperICS MenuItemWrapper = new MenuItemWrapperICS(this.context, supportMenuItem);
            this.menuItemCache.put(supportMenuItem, MenuItemWrapper);
            return MenuItemWrapper;
        }
        return menuItem;
    }
}
