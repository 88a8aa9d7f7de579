package chatroom;

public class DemoCache {
}
