/*
 * Lays out the coupon detail from CouponDetailState. The back button is always drawn, but the
 * coupon fields appear only once the state holds a coupon.
 */
package com.belvalia.belvalia.ui.coupondetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belvalia.belvalia.R
import coupon.CouponDetailState

/** The coupon detail page: back, then the coupon's title, code, description and expiry. */
@Composable
fun CouponDetailScreen(uiState: CouponDetailState, onBackClick: () -> Unit) {
    Column {
        IconButton(onClick = onBackClick) {
            Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.close))
        }
        // With no coupon, this return leaves the outer column holding only the back button, so the
        // user can still leave the page.
        val coupon = uiState.coupon ?: return@Column
        Column(Modifier.padding(16.dp)) {
            Text(coupon.title, style = MaterialTheme.typography.titleMedium)
            Text(coupon.code, style = MaterialTheme.typography.bodyLarge)
            Text(coupon.description, style = MaterialTheme.typography.bodyMedium)
            // The expiry is shown through its own toString, with no date formatting applied here.
            Text(coupon.expiredAt.toString(), style = MaterialTheme.typography.bodySmall)
        }
    }
}
