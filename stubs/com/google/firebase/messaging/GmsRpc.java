// Stand-in for Firebase Messaging's registration client (TaskDispatcher only holds one).
package com.google.firebase.messaging;

public class GmsRpc {
}
