package selector;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.s_2;

import java.util.List;

import category.CategoryItem;

public final class CategoryPagerAdapter extends s_2{
    public List<CategoryItem> titles;

    public CategoryPagerAdapter(FragmentManager fragmentManager){
        super(fragmentManager);
    }

    @Override
    public final int getCount(){
        // A null title list means no pages.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public final CharSequence getPageTitle(int position){
        // A missing title list gives an empty title.
        return titles != null ? titles.get(position).getTitle() : "";
    }
}
