/*
 * Runs a text-entry time panel inside a LinearLayout. Two ChipTextInputComboView inputs, tagged 12
 * and 10, are kept in step with a TimeModel. The constructor labels and tags the chips, attaches
 * the model's input filters, key listeners and text watchers, and adds a toggle group only when
 * the model's Z is 0. Clicks go through v_2 to c, which records the chosen tag in the model's m0
 * and rechecks the chips. e rewrites both fields from the model with the watchers detached, and a
 * and b hide or show the whole panel.
 */
package com.google.android.material.timepicker;

import android.content.res.Resources;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButtonToggleGroup;

import contextutil.ColorResolver;

import java.util.Arrays;
import java.util.Locale;

import viewutil.ViewHelper;

public final class u_2
  implements p_2
{
  public final s_2 Z;
  public final EditText o0;
  public final ChipTextInputComboView l0;
  public final s_2 k0;
  public final EditText n0;
  public final LinearLayout X;
  public final ChipTextInputComboView m0;
  public final TimeModel Y;
  /**
   * Stays null unless the model's Z was 0 at construction, and f returns early in that case.
   */
  @Nullable
  public MaterialButtonToggleGroup p0;
  
  public u_2(LinearLayout paramLinearLayout, TimeModel paramTimeModel)
  {
    // The watchers exist before any field does. They are attached at the end of setup, just before
    // e first fills the fields.
    Z = new s_2(0, this);
    k0 = new s_2(1, this);
    X = paramLinearLayout;
    Y = paramTimeModel;
    Resources localResources = paramLinearLayout.getResources();
    l0 = ((ChipTextInputComboView)paramLinearLayout.findViewById(2131362410));
    m0 = ((ChipTextInputComboView)paramLinearLayout.findViewById(2131362407));
    TextView localTextView = (TextView)l0.findViewById(2131362409);
    TextView localTextView1 = (TextView)m0.findViewById(2131362409);
    localTextView.setText(localResources.getString(2132018299));
    localTextView1.setText(localResources.getString(2132018298));
    // Tag each input with the selection it stands for
    l0.setTag(2131362716, Integer.valueOf(12));
    m0.setTag(2131362716, Integer.valueOf(10));
    // Without this branch p0 stays null, and every later f call does nothing.
    if (paramTimeModel.Z == 0)
    {
      p0 = ((MaterialButtonToggleGroup)paramLinearLayout.findViewById(2131362406));
      r_2 localCheckedListener = new r_2(0, this);
      p0.m0.add(localCheckedListener);
      p0.setVisibility(0);
      // Selects the toggle button matching the model's n0 before the user touches anything.
      f();
    }
    // One listener serves both chips. Built with 1, it takes v_2's default branch and calls c with
    // the chip's tag.
    v_2 localClickListener = new v_2(1, this);
    m0.setOnClickListener(localClickListener);
    l0.setOnClickListener(localClickListener);
    // Append the model's input filter to each text field
    TextView localInputText = m0.m0;
    InputFilter[] localFilters = localInputText.getFilters();
    // The copy keeps the existing filters and adds one free slot at the end. For example, 2
    // filters give an array of 3, with the model's filter at index 2.
    InputFilter[] arrayOfInputFilter = Arrays.copyOf(localFilters, localFilters.length + 1);
    // m0's field gets the model's Y filter, and l0's field gets its X filter.
    arrayOfInputFilter[localFilters.length] = paramTimeModel.Y;
    localInputText.setFilters(arrayOfInputFilter);
    localInputText = l0.m0;
    localFilters = localInputText.getFilters();
    arrayOfInputFilter = Arrays.copyOf(localFilters, localFilters.length + 1);
    arrayOfInputFilter[localFilters.length] = paramTimeModel.X;
    localInputText.setFilters(arrayOfInputFilter);
    // n0 belongs to m0 and o0 to l0. The watcher pairing at 339 depends on this.
    n0 = m0.l0.getEditText();
    o0 = l0.l0.getEditText();
    // A single q_2 instance handles key events for both fields.
    q_2 localKeyListener = new q_2(m0, l0, paramTimeModel);
    t_2 localDelegate = new t_2(paramLinearLayout.getContext(), paramTimeModel, 0);
    ViewHelper.setDelegate(m0.k0, localDelegate);
    localDelegate = new t_2(paramLinearLayout.getContext(), paramTimeModel, 1);
    ViewHelper.setDelegate(l0.k0, localDelegate);
    n0.addTextChangedListener(k0);
    o0.addTextChangedListener(Z);
    // Fills both fields from the model. e detaches the watchers added just above while it writes.
    e(paramTimeModel);
    EditText localEditText = m0.l0.getEditText();
    EditText localEditText1 = l0.l0.getEditText();
    // No extract UI; "next" on the first field, "done" on the second
    localEditText.setImeOptions(268435461);
    localEditText1.setImeOptions(268435462);
    // Only the first field gets an editor-action listener. Both fields get the key listener.
    localEditText.setOnEditorActionListener(localKeyListener);
    localEditText.setOnKeyListener(localKeyListener);
    localEditText1.setOnKeyListener(localKeyListener);
  }
  
  /**
   * Hides the soft keyboard for whichever child has focus, then sets the panel to GONE (8).
   */
  @Override
  public final void a()
  {
    LinearLayout localLinearLayout = X;
    View localView = localLinearLayout.getFocusedChild();
    // With no focused child there is no window token to pass, so only the visibility changes.
    if (localView != null)
    {
      InputMethodManager localInputMethodManager = ColorResolver.getSystemService(localView.getContext(), InputMethodManager.class);
      if (localInputMethodManager != null) {
        localInputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), 0);
      }
    }
    localLinearLayout.setVisibility(8);
  }
  
  @Override
  public final void b()
  {
    X.setVisibility(0);
    // Passing the model's own m0 rechecks the chips and the toggle group without changing the
    // selection.
    c(Y.m0);
  }
  
  /**
   * Writes the selection into the model, then checks at most one chip. c(10) leaves l0 unchecked
   * and m0 checked, while a value other than 12 or 10 unchecks both.
   */
  public final void c(int paramInt)
  {
    Y.m0 = paramInt;
    l0.setChecked(paramInt == 12);
    m0.setChecked(paramInt == 10);
    f();
  }
  
  /**
   * Does the same chip check as c, but it neither writes m0 nor calls f.
   */
  public final void d()
  {
    TimeModel localTimeModel = Y;
    ChipTextInputComboView localChipTextInputComboView1 = l0;
    boolean bool = true;
    localChipTextInputComboView1.setChecked(localTimeModel.m0 == 12);
    ChipTextInputComboView localChipTextInputComboView2 = m0;
    if (localTimeModel.m0 != 10) {
      bool = false;
    }
    localChipTextInputComboView2.setChecked(bool);
  }
  
  @Override
  public final void invalidate()
  {
    e(Y);
  }
  
  /**
   * The field watchers are removed first so that the programmatic setText calls below never reach
   * them. They are added back only after both inputs are written.
   */
  public final void e(TimeModel paramTimeModel)
  {
    s_2 localWatcher = k0;
    EditText localEditText = n0;
    localEditText.removeTextChangedListener(localWatcher);
    s_2 localWatcher1 = Z;
    EditText localEditText1 = o0;
    localEditText1.removeTextChangedListener(localWatcher1);
    Locale localLocale = X.getResources().getConfiguration().locale;
    // "%02d" pads to two digits in the panel's locale, so 7 becomes "07". The first value comes
    // from the model's l0 field, and the second from b().
    String str1 = String.format(localLocale, "%02d", new Object[] { Integer.valueOf(paramTimeModel.l0) });
    String str2 = String.format(localLocale, "%02d", new Object[] { Integer.valueOf(paramTimeModel.b()) });
    ChipTextInputComboView localChipTextInputComboView1 = l0;
    String str3 = TimeModel.a(localChipTextInputComboView1.getResources(), str1, "%02d");
    localChipTextInputComboView1.k0.setText(str3);
    // An empty result still updates the chip's k0 text, but it leaves the inner text view as it
    // was.
    if (!TextUtils.isEmpty(str3))
    {
      s_2 localInputWatcher = localChipTextInputComboView1.n0;
      TextView localTextView = localChipTextInputComboView1.m0;
      // The chip's own watcher is detached around this write for the same reason as the field
      // watchers above.
      localTextView.removeTextChangedListener(localInputWatcher);
      localTextView.setText(str3);
      localTextView.addTextChangedListener(localInputWatcher);
    }
    ChipTextInputComboView localChipTextInputComboView2 = m0;
    String str4 = TimeModel.a(localChipTextInputComboView2.getResources(), str2, "%02d");
    localChipTextInputComboView2.k0.setText(str4);
    if (!TextUtils.isEmpty(str4))
    {
      s_2 localInputWatcher = localChipTextInputComboView2.n0;
      TextView localTextView = localChipTextInputComboView2.m0;
      localTextView.removeTextChangedListener(localInputWatcher);
      localTextView.setText(str4);
      localTextView.addTextChangedListener(localInputWatcher);
    }
    localEditText.addTextChangedListener(localWatcher);
    localEditText1.addTextChangedListener(localWatcher1);
    // The toggle group is resynced last, after all the text is in place.
    f();
  }
  
  public final void f()
  {
    // Without a toggle group there is nothing to sync.
    if (p0 == null) {
      return;
    }
    int i;
    // The model's n0 picks between two button resource ids: 0 selects the first, and any other
    // value selects the second.
    if (Y.n0 == 0) {
      i = 2131362404;
    } else {
      i = 2131362405;
    }
    p0.b(i, true);
  }
}
