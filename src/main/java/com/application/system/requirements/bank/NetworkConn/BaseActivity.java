package com.application.system.requirements.bank.NetworkConn;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the bank screens. Each screen does its own network check through NetworkUtils.
 */
public class BaseActivity extends AppCompatActivity {
}
