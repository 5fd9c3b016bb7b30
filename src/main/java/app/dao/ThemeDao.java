package app.dao;

import com.lanbenix.ralvetra.data.model.ThemeDb;

import java.util.List;

/**
 * Both name lookups query by name, but only getThemeByName takes a continuation.
 */
public interface ThemeDao {

    Object insertTheme(ThemeDb themeDb, re.d_2<? super Long> continuation);

    Object deleteTheme(ThemeDb themeDb, re.d_2<? super Integer> continuation);

    fg.i_2<ThemeDb> observeThemeByName(String name);

    Object getThemeByName(String name, re.d_2<? super ThemeDb> continuation);

    fg.i_2<List<ThemeDb>> getAll();
}
