/*
 * Copies launch extras from a FindDetailsActivity's intent into its fields. The strings id and
 * category_id come from the extras bundle, and the ints mine and likePosition come through
 * getIntExtra. Each field keeps its current value when its key is missing.
 */
package com.bririra.find.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FindDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindDetailsActivity substitute = (FindDetailsActivity)target;
    // With no extras bundle at all the field keeps its default, so id stays "0" and category_id
    // stays "1".
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
    substitute.category_id = substitute.getIntent().getExtras() == null ? substitute.category_id : substitute.getIntent().getExtras().getString("category_id", substitute.category_id);
    substitute.mine = substitute.getIntent().getIntExtra("mine", substitute.mine);
    substitute.likePosition = substitute.getIntent().getIntExtra("likePosition", substitute.likePosition);
  }
}
