/*
 * Provides one ThemeListFragment page per theme collection for a ViewPager2, and each page is
 * created from its position index alone. updateCollections diffs a previous list supplied by the
 * caller against the adapter's current collections.
 */
package app.themes

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lanbenix.ralvetra.model.ThemeCollection

class ThemeCollectionPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val collections: List<ThemeCollection>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        return ThemeListFragment.newInstance(position)
    }

    override fun getItemCount(): Int = collections.size

    fun updateCollections(oldCollections: List<ThemeCollection>) {
        // The argument is the old list and the held list is the new one, so the held list must
        // already reflect the update when this is called.
        val diffCallback = CollectionDiffCallback(oldCollections, this.collections)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        diffResult.dispatchUpdatesTo(this)
    }

    class CollectionDiffCallback(
        private val oldCollections: List<ThemeCollection>,
        private val newCollections: List<ThemeCollection>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldCollections.size

        override fun getNewListSize(): Int = newCollections.size

        /**
         * Every pair counts as the same unchanged item, so only a difference in list size produces
         * inserts or removals.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return true
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return true
        }
    }
}
