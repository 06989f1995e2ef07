// Stand-in for the in-app billing library's TransactionDetails (com.android.iab.v3.TransactionDetails):
// the record of a completed purchase. Billing answers unpaid here, so none is ever made.
package com.android.iab.v3;

public class TransactionDetails {

    TransactionDetails() {
    }
}
