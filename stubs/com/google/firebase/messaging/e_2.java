// Stand-in for a shrunk Firebase Messaging class (the registration client; TaskDispatcher only holds one).
package com.google.firebase.messaging;

public class e_2 {
}
