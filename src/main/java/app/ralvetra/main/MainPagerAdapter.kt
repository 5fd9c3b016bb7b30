/*
 * Supplies the four pages of a ViewPager2 through FragmentStateAdapter, which calls createFragment
 * when a page is needed.
 */
package app.ralvetra.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.iconpack.ui.IconCollectionFragment
import app.more.MoreFragment
import app.themes.ThemesFragment
import theme.widget.adapter.WidgetThemeFragment

class MainPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = PAGE_COUNT

    /**
     * Positions 0 to 2 map to themes, widget themes and icon collections, and position 3 or any
     * other value gives MoreFragment.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ThemesFragment.newInstance()
            1 -> WidgetThemeFragment.newInstance()
            2 -> IconCollectionFragment.newInstance()
            else -> MoreFragment.newInstance()
        }
    }

    companion object {
        const val PAGE_COUNT = 4
    }
}
