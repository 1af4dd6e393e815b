/*
 * Screen that only inflates the about layout and shows it, with no other behaviour.
 */
package com.privora.mtkengineerapp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class About : AppCompatActivity() {
	public override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		setContentView(R.layout.about)
	}
}
