/*
 * Binds the item_chat_eva layout, a LinearLayout root holding one TextView, tvItemChatEva. inflate
 * creates the views and hands the root to bind, which looks up the single child and throws if it
 * is absent, so every binding carries a usable text view.
 */
package com.bririra.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bririra.order.R;

public final class ItemChatEvaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemChatEva;

  private ItemChatEvaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItemChatEva) {
    this.rootView = rootView;
    this.tvItemChatEva = tvItemChatEva;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatEvaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatEvaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs the root's layout params during inflation; the view is
    // added to it below only if attachToParent is true, and a null parent then fails.
    View root = inflater.inflate(R.layout.item_chat_eva, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatEvaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    // With a single lookup, the only id the exception can name is tvItemChatEva.
    missingId: {
      id = R.id.tvItemChatEva;
      TextView tvItemChatEva = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChatEva == null) {
        break missingId;
      }

      return new ItemChatEvaBinding((LinearLayout) rootView, tvItemChatEva);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
