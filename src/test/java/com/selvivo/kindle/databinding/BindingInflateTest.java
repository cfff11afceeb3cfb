/*
 * Inflates four of the app's layouts through their generated binding classes with a themed
 * inflater. For each, a reflective check counts the binding's public instance fields and requires
 * every one to be a non-null View. Each test pins that count, checks that the root is the expected
 * field where one is, and checks one view's id, so a layout that gains, loses or renames an id'd
 * view fails here.
 */
package com.selvivo.kindle.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewbinding.ViewBinding;

import com.selvivo.kindle.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Inflates some of the app's layouts through their view-binding classes: inflate() calls bind(), which
 * throws when a view it needs is missing, and every view field the binding holds must be set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingInflateTest {
  /**
   * Rebuilt before each test by `setUp`.
   */
  private LayoutInflater inflater;

  @Before
  public void setUp() {
    // The wrapper supplies AppTheme, so theme attributes referenced by the layouts resolve during
    // inflation.
    inflater = LayoutInflater.from(
        new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme));
  }

  /** Every public view field of the binding is set, and the root is the view the layout inflated. */
  private static int assertAllBound(ViewBinding binding) throws IllegalAccessException {
    assertNotNull(binding.getRoot());
    int views = 0;
    // Only fields declared on the binding class itself are seen; non-public or static ones are
    // skipped and not counted.
    for (Field f : binding.getClass().getDeclaredFields()) {
      int mod = f.getModifiers();
      if (!Modifier.isPublic(mod) || Modifier.isStatic(mod)) {
        continue;
      }
      Object value = f.get(binding);
      assertNotNull(binding.getClass().getSimpleName() + "." + f.getName() + " not bound", value);
      assertTrue(f.getName() + " is not a view", value instanceof View);
      // The count is returned so each test can pin how many views its binding exposes.
      views++;
    }
    return views;
  }

  @Test
  public void qnaPostQuestionOrAnswer() throws Exception {
    QnaPostQuestionOrAnswerBinding b = QnaPostQuestionOrAnswerBinding.inflate(inflater);
    assertEquals(4, assertAllBound(b));
    // The root is also one of the binding's public fields, so it is among the four counted above.
    assertSame(b.getRoot(), b.editSaveContainer);
    assertEquals(R.id.spoiler_checkbox, b.spoilerCheckbox.getId());
  }

  @Test
  public void shelverActivity() throws Exception {
    ShelverActivityBinding b = ShelverActivityBinding.inflate(inflater);
    assertEquals(6, assertAllBound(b));
    assertSame(b.getRoot(), b.shelverActivity);
    assertEquals(R.id.toolbar, b.toolbar.getId());
  }

  @Test
  public void tabbedFriendsFragment() throws Exception {
    // A parent with attachToRoot false lets the root get layout params from a parent without being
    // added to it.
    TabbedFriendsFragmentBinding b =
        TabbedFriendsFragmentBinding.inflate(inflater, new FrameLayout(inflater.getContext()), false);
    // Two bound views: the ViewPager and one other public field.
    assertEquals(2, assertAllBound(b));
    assertEquals(R.id.view_pager, b.viewPager.getId());
  }

  @Test
  public void bannerAdLayout() throws Exception {
    BannerAdLayoutBinding b = BannerAdLayoutBinding.inflate(inflater);
    assertEquals(5, assertAllBound(b));
    assertSame(b.getRoot(), b.rootAdView);
    assertEquals(R.id.close_button, b.closeButton.getId());
  }
}
