package unnamed;

public class SendMessage2Access {
}
