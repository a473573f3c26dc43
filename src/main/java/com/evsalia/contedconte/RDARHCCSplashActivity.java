/*
 * Launch splash screen that inherits all of its behavior from SplashActivity unchanged.
 */
package com.evsalia.contedconte;

import com.ad.splash.SplashActivity;

public class RDARHCCSplashActivity extends SplashActivity {
}
