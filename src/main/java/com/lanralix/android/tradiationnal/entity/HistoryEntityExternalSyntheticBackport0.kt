package com.lanralix.android.tradiationnal.entity
