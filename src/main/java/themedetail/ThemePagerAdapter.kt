package themedetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.themedetail.wallpaper.WallpaperFragment

/**
 * The theme details tabs, in the order of ThemeDetailsActivity.tabTitles: widgets, wallpapers,
 * icons.
 */
class ThemePagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> ThemeWidgetsFragment()
        1 -> WallpaperFragment.newInstance()
        else -> ThemeIconsFragment()
    }
}
