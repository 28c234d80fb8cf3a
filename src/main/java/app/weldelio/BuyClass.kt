package app.weldelio

import java.math.BigDecimal

// 定义购买课程动作
data class BuyClass(val moneyPoint: BigDecimal) : WeldeLioAction()
