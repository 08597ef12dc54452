package app.account;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Resource ids that the code keeps as int literals still name resources of their kind. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HardCodedIdsTest {

  @Test
  public void literalIdsResolveToResourcesOfTheirType() {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    assertEquals("string", res.getResourceTypeName(StringIds.STRING_TITLE));
    assertEquals("string", res.getResourceTypeName(messaging.ui.wrapper.StringIds.resIdLowerA));
    assertEquals("color", res.getResourceTypeName(ColorIds.COLOR_PRIMARY));
    assertEquals("drawable", res.getResourceTypeName(DrawableIds.ICON_DEFAULT));
    assertEquals("dimen", res.getResourceTypeName(uk.co.alviro.creditcard.ui.widgets.WidgetDimenIds.widgetDimenId));
    assertEquals("layout", res.getResourceTypeName(uk.co.alviro.creditcard.bip.LayoutIds.layoutFirst));
    assertEquals("attr", res.getResourceTypeName(app.ui.ViewAttrs.ATTRS[0]));
    // the text behind a literal id is readable like any other string
    res.getString(StringIds.STRING_MESSAGE);
  }
}
