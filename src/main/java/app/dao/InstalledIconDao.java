package app.dao;

import com.lanbenix.ralvetra.data.model.IconInstalled;

import ie.n2_2;

import java.util.List;

import re.d_2;

public interface InstalledIconDao {
  Object insertAll(List<IconInstalled> iconInstalledList, d_2<? super n2_2> continuation);

  Object insert(IconInstalled iconInstalled, d_2<? super n2_2> continuation);

  Object deleteByPackage(String packageName, d_2<? super n2_2> continuation);

  Object deleteAll(List<IconInstalled> iconInstalledList, d_2<? super n2_2> continuation);

  Object delete(IconInstalled iconInstalled, d_2<? super n2_2> continuation);

  Object getAllOnce(d_2<? super List<IconInstalled>> continuation);

  fg.i_2<List<IconInstalled>> getAll();
}
