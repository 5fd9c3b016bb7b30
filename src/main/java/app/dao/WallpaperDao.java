/*
 * Declares wallpaper access by path, by applied flag, by update and by insert. Methods returning
 * Object take a Continuation as Kotlin suspend functions do, and the two Flow methods observe
 * changes.
 */
package app.dao;

import com.lanbenix.ralvetra.data.model.WallpaperDB;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.List;

public interface WallpaperDao {

    Object getByPath(String path, Continuation<? super WallpaperDB> continuation);

    Object update(WallpaperDB wallpaper, Continuation<? super Unit> continuation);

    Flow<WallpaperDB> observeByPath(String path);

    Object insertAndReturnId(WallpaperDB wallpaper, Continuation<? super Long> continuation);

    Flow<List<WallpaperDB>> observeApplied();
}
