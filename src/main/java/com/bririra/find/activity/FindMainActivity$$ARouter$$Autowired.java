package com.bririra.find.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

public class FindMainActivity$$ARouter$$Autowired implements ISyringe {
  @Override
  public void inject(Object target) {
    FindMainActivity substitute = (FindMainActivity)target;
    substitute.pos = substitute.getIntent().getIntExtra("pos", substitute.pos);
  }
}
