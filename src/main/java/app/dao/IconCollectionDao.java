package app.dao;

import com.lanbenix.ralvetra.data.model.IconCollectionDb;

import ie.n2_2;

import java.util.List;

import re.d_2;
import zc.r0_2;

/**
 * Rows are keyed by idCollection here. findById, update, delete and insert complete through a
 * continuation, while exists, isApplied and setApplied return directly.
 */
public interface IconCollectionDao {
  r0_2<List<IconCollectionDb>> observeAll();

  fg.i_2<List<IconCollectionDb>> observeAllFlow();

  Object findById(String idCollection, d_2<? super IconCollectionDb> continuation);

  boolean exists(String idCollection);

  boolean isApplied(String idCollection);

  void setApplied(boolean newStatus, String idCollection);

  r0_2<List<IconCollectionDb>> observeApplied();

  fg.i_2<IconCollectionDb> observeById(String idCollection);

  Object update(IconCollectionDb collectionDb, d_2<? super Integer> continuation);

  Object delete(IconCollectionDb collectionDb, d_2<? super n2_2> continuation);

  Object insert(IconCollectionDb collectionDb, d_2<? super Long> continuation);
}
