package com.velsato.mianshuitong.data.model.product
