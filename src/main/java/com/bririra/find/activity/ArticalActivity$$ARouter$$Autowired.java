package com.bririra.find.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class ArticalActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    ArticalActivity substitute = (ArticalActivity)target;
    substitute.id = substitute.getIntent().getExtras() == null ? substitute.id : substitute.getIntent().getExtras().getString("id", substitute.id);
    substitute.category_id = substitute.getIntent().getExtras() == null ? substitute.category_id : substitute.getIntent().getExtras().getString("category_id", substitute.category_id);
    substitute.likePosition = substitute.getIntent().getIntExtra("likePosition", substitute.likePosition);
  }
}
