/*
 * Gathers layout resource ids from the app's R class as static final ints. Four are set in the
 * static block and four more by field initialisers.
 */
package uk.co.alviro.creditcard.bip;

import com.fd.accessplusecs.aqua.R;

public final class LayoutIds {
  public static final int layoutFirst;

  public static final int layoutSecond;

  public static final int layoutThird;

  public static final int layoutFourth;

  static {
    layoutFirst = R.layout.bip_layout_ids_layout_first;
    layoutSecond = R.layout.bip_layout_ids_layout_second;
    layoutThird = R.layout.bip_layout_ids_layout_third;
    layoutFourth = R.layout.bip_layout_ids_layout_fourth;
  }

  /** The layouts that bindings inflate by these names. */
  public static final int scrollContentLayout = R.layout.scroll_content_layout;

  public static final int tipsLayout = R.layout.tips_layout;

  public static final int toolbarLayout = R.layout.toolbar_layout;

  /**
   * The chat module's data-binding mapper uses this as the key of its single layout table entry.
   */
  public static final int layoutUnauthenticatedChatBottomSheet = R.layout.unauthenticated_chat_bottom_sheet_fragment;
}
