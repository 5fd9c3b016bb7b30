/*
 * Comparator that orders theme items by download count, highest first.
 */
package app.ralvetra.main

import com.lanbenix.ralvetra.model.ThemeItem

internal class DownloadsComparator : Comparator<ThemeItem> {

    override fun compare(o1: ThemeItem, o2: ThemeItem): Int {
        // The arguments are swapped so the order is descending. For example, 50 downloads sorts
        // before 10.
        return o2.downloads.compareTo(o1.downloads)
    }

}
