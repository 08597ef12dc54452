/*
 * Nine attribute arrays are filled in the static block, and the widgetIndex constants give
 * positions in them. A TypedArray obtained with one of these arrays holds each attribute's value
 * at that same position. A later set of fields copies arrays and indexes straight from the app's
 * R.styleable, so they follow resource changes. The hand-built arrays and their index constants
 * have to be kept in step by hand. Aliases such as buttonBase point at the same array objects, not
 * copies.
 */
package uk.co.alviro.creditcard.ui.widgets;

import com.fd.accessplusecs.aqua.R;

/**
 * Styleable attribute arrays and the offsets of their entries.
 */
public final class WidgetStyleableIds {
  /**
   * These fields are final without an initializer, so each must be assigned exactly once, which
   * the static block does; the compiler rejects a missing or second assignment.
   */
  public static final int[] widgetAttrsA;

  public static final int[] widgetAttrsE;

  public static final int[] widgetAttrsH;

  public static final int[] widgetAttrsO;

  public static final int[] widgetAttrsU;

  public static final int[] widgetAttrsW;

  public static final int[] widgetAttrsB;

  public static final int[] widgetAttrsG;

  public static final int[] widgetAttrsL;

  static {
    // Nine entries: four literal ids at positions 0 to 3, then five app attrs at 4 to 8. Only
    // positions 0, 7 and 8 have constants, so widgetIndexA7 reads
    // widget_styleable_ids_widget_attrs_a_3 and widgetIndexA8 reads the last entry, a_4.
    widgetAttrsA = new int[] {
      16842964, 16843033, 16843660, 16843990,
      R.attr.widget_styleable_ids_widget_attrs_a_0, R.attr.widget_styleable_ids_widget_attrs_a_1, R.attr.widget_styleable_ids_widget_attrs_a_2, R.attr.widget_styleable_ids_widget_attrs_a_3,
      R.attr.widget_styleable_ids_widget_attrs_a_4
    };
    widgetAttrsE = new int[] {
      R.attr.widget_styleable_ids_widget_attrs_e_0, R.attr.widget_styleable_ids_widget_attrs_e_1
    };
    // Six entries, each position 0 to 5 matched by an H constant.
    widgetAttrsH = new int[] {
      R.attr.widget_styleable_ids_widget_attrs_h_0, R.attr.widget_styleable_ids_widget_attrs_h_1, R.attr.widget_styleable_ids_widget_attrs_h_2, R.attr.widget_styleable_ids_widget_attrs_h_3,
      R.attr.widget_styleable_ids_widget_attrs_h_4, R.attr.widget_styleable_ids_widget_attrs_h_5
    };
    widgetAttrsO = new int[] {
      R.attr.widget_styleable_ids_widget_attrs_o_0, R.attr.widget_styleable_ids_widget_attrs_o_1, R.attr.widget_styleable_ids_widget_attrs_o_2, R.attr.widget_styleable_ids_widget_attrs_o_3,
      R.attr.widget_styleable_ids_widget_attrs_o_4
    };
    // One literal id, so 0 is the only valid position.
    widgetAttrsU = new int[] {
      16843087
    };
    // W, B and G each hold four app attrs, with constants for positions 0 to 3.
    widgetAttrsW = new int[] {
      R.attr.widget_styleable_ids_widget_attrs_w_0, R.attr.widget_styleable_ids_widget_attrs_w_1, R.attr.widget_styleable_ids_widget_attrs_w_2, R.attr.widget_styleable_ids_widget_attrs_w_3
    };
    widgetAttrsB = new int[] {
      R.attr.widget_styleable_ids_widget_attrs_b_0, R.attr.widget_styleable_ids_widget_attrs_b_1, R.attr.widget_styleable_ids_widget_attrs_b_2, R.attr.widget_styleable_ids_widget_attrs_b_3
    };
    widgetAttrsG = new int[] {
      R.attr.widget_styleable_ids_widget_attrs_g_0, R.attr.widget_styleable_ids_widget_attrs_g_1, R.attr.widget_styleable_ids_widget_attrs_g_2, R.attr.widget_styleable_ids_widget_attrs_g_3
    };
    // Seven entries, so widgetIndexL6 is the last valid position.
    widgetAttrsL = new int[] {
      R.attr.widget_styleable_ids_widget_attrs_l_0, R.attr.widget_styleable_ids_widget_attrs_l_1, R.attr.widget_styleable_ids_widget_attrs_l_2, R.attr.widget_styleable_ids_widget_attrs_l_3,
      R.attr.widget_styleable_ids_widget_attrs_l_4, R.attr.widget_styleable_ids_widget_attrs_l_5, R.attr.widget_styleable_ids_widget_attrs_l_6
    };
  }

  /**
   * Each constant is a position in the array with the same letter: widgetIndexA0 is 0 in
   * widgetAttrsA, and widgetIndexL6 is 6 in widgetAttrsL. Adding or removing an array entry shifts
   * every later position, so the matching constants must move too or reads pick up another
   * attribute.
   */
  public static final int widgetIndexA0 = 0;

  /**
   * Positions 1 to 6 of widgetAttrsA have no constant, so this class gives no name for reading
   * them.
   */
  public static final int widgetIndexA7 = 7;

  public static final int widgetIndexA8 = 8;

  public static final int widgetIndexE0 = 0;

  public static final int widgetIndexE1 = 1;

  public static final int widgetIndexH0 = 0;

  public static final int widgetIndexH1 = 1;

  public static final int widgetIndexH2 = 2;

  public static final int widgetIndexH3 = 3;

  public static final int widgetIndexH4 = 4;

  public static final int widgetIndexH5 = 5;

  public static final int widgetIndexO0 = 0;

  public static final int widgetIndexO1 = 1;

  public static final int widgetIndexO2 = 2;

  public static final int widgetIndexO3 = 3;

  public static final int widgetIndexO4 = 4;

  public static final int widgetIndexU0 = 0;

  public static final int widgetIndexW0 = 0;

  public static final int widgetIndexW1 = 1;

  public static final int widgetIndexW2 = 2;

  public static final int widgetIndexW3 = 3;

  public static final int widgetIndexB0 = 0;

  public static final int widgetIndexB1 = 1;

  public static final int widgetIndexB2 = 2;

  public static final int widgetIndexB3 = 3;

  public static final int widgetIndexG0 = 0;

  public static final int widgetIndexG1 = 1;

  public static final int widgetIndexG2 = 2;

  public static final int widgetIndexG3 = 3;

  public static final int widgetIndexL0 = 0;

  public static final int widgetIndexL1 = 1;

  public static final int widgetIndexL2 = 2;

  public static final int widgetIndexL3 = 3;

  public static final int widgetIndexL4 = 4;

  public static final int widgetIndexL5 = 5;

  public static final int widgetIndexL6 = 6;

  /** Named styleables of the list widgets, from the app's R. */
  public static final int[] transactionItem = R.styleable.TransactionItem;
  /**
   * These indexes come from R.styleable together with their array, so they track the attr
   * declarations without hand updates.
   */
  public static final int transactionItemTitle = R.styleable.TransactionItem_transactionItemTitle;
  public static final int transactionItemValue = R.styleable.TransactionItem_transactionItemValue;
  public static final int transactionItemTitleColor = R.styleable.TransactionItem_transactionItemTitleColor;
  public static final int transactionItemValueColor = R.styleable.TransactionItem_transactionItemValueColor;
  public static final int transactionItemIcon = R.styleable.TransactionItem_transactionItemIcon;
  public static final int transactionItemDescription = R.styleable.TransactionItem_transactionItemDescription;
  public static final int transactionItemDescriptionColor = R.styleable.TransactionItem_transactionItemDescriptionColor;
  public static final int[] transactionGroupTitle = R.styleable.TransactionGroupTitle;
  public static final int transactionGroupTitleValueText = R.styleable.TransactionGroupTitle_transactionGroupTitleValueText;
  public static final int transactionGroupTitleLabelText = R.styleable.TransactionGroupTitle_transactionGroupTitleLabelText;
  public static final int transactionGroupTitleValueTextColor = R.styleable.TransactionGroupTitle_transactionGroupTitleValueTextColor;
  public static final int transactionGroupTitleLabelTextColor = R.styleable.TransactionGroupTitle_transactionGroupTitleLabelTextColor;
  public static final int[] transactionDetailItem = R.styleable.TransactionDetailItem;
  public static final int transactionDetailItemKeyText = R.styleable.TransactionDetailItem_transactionDetailItemKeyText;
  public static final int transactionDetailItemValueText = R.styleable.TransactionDetailItem_transactionDetailItemValueText;
  public static final int transactionDetailItemKeyTextColor = R.styleable.TransactionDetailItem_transactionDetailItemKeyTextColor;
  public static final int transactionDetailItemValueTextColor = R.styleable.TransactionDetailItem_transactionDetailItemValueTextColor;
  /** Button and menu item attributes, by the names the widgets read them. */
  public static final int[] buttonBase = widgetAttrsA;
  /**
   * buttonBase is widgetAttrsA itself, so Background reads position 0 (a literal id), Text reads 7
   * (a_3) and TextColor reads 8 (a_4).
   */
  public static final int buttonBaseBackground = widgetIndexA0;
  public static final int buttonBaseText = widgetIndexA7;
  public static final int buttonBaseTextColor = widgetIndexA8;
  /**
   * Like buttonBase, this alias has to stay below the static block, since an initializer placed
   * earlier would read the array field while it is still null.
   */
  public static final int[] menuItemButtonSingleLineNoIcon = widgetAttrsU;
  public static final int menuItemButtonSingleLineNoIconText = widgetIndexU0;
  /**
   * From here on, arrays and indexes again come from R.styleable, so no hand-kept constants are
   * involved.
   */
  public static final int[] carouselView = R.styleable.CarouselView;
  public static final int carouselViewPrimaryColor = R.styleable.CarouselView_carouselViewPrimaryColor;
  public static final int carouselViewSecondaryColor = R.styleable.CarouselView_carouselViewSecondaryColor;
  public static final int[] creditScoreWidgetView = R.styleable.CreditScoreWidgetView;
  public static final int creditScoreWidgetViewProgressColor = R.styleable.CreditScoreWidgetView_creditScoreWidgetViewProgressColor;
  public static final int creditScoreWidgetViewScoreColor = R.styleable.CreditScoreWidgetView_creditScoreWidgetViewScoreColor;
  public static final int creditScoreWidgetViewLastUpdated = R.styleable.CreditScoreWidgetView_creditScoreWidgetViewLastUpdated;
  public static final int creditScoreWidgetViewScore = R.styleable.CreditScoreWidgetView_creditScoreWidgetViewScore;
  public static final int creditScoreWidgetViewPointsChange = R.styleable.CreditScoreWidgetView_creditScoreWidgetViewPointsChange;
  public static final int creditScoreWidgetViewPointsDown = R.styleable.CreditScoreWidgetView_creditScoreWidgetViewPointsDown;
  public static final int[] expandableCardView = R.styleable.ExpandableCardView;
  public static final int expandableCardViewTitle = R.styleable.ExpandableCardView_expandableCardViewTitle;
  public static final int expandableCardViewTitleColor = R.styleable.ExpandableCardView_expandableCardViewTitleColor;
  public static final int expandableCardViewDescription = R.styleable.ExpandableCardView_expandableCardViewDescription;
  public static final int expandableCardViewContent = R.styleable.ExpandableCardView_expandableCardViewContent;
  public static final int expandableCardViewExpanded = R.styleable.ExpandableCardView_expandableCardViewExpanded;
}
