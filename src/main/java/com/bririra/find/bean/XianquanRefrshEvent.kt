package com.bririra.find.bean

/** Posts were added or deleted: the lists reload. */
class XianquanRefrshEvent
