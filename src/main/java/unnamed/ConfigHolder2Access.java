package unnamed;

public class ConfigHolder2Access {
}
