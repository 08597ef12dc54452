package uk.co.alviro.creditcard.login.ui.secondstep
