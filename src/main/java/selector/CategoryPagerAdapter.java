/*
 * Pages through two caller-filled lists: page i shows fragments.get(i) titled by titles.get(i). A
 * null fragment list gives zero pages, and a null title list gives empty titles.
 */
package selector;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import category.CategoryItem;

public final class CategoryPagerAdapter extends FragmentPagerAdapter{
    public List<Fragment> fragments;
    /**
     * Once set, it must hold at least as many items as fragments, or getPageTitle throws.
     */
    public List<CategoryItem> titles;

    public CategoryPagerAdapter(FragmentManager fragmentManager){
        super(fragmentManager);
    }

    @Override
    public final Fragment getItem(int position){
        return fragments.get(position);
    }

    @Override
    public final int getCount(){
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position){
        return titles != null ? titles.get(position).getTitle() : "";
    }
}
