package startup

/** Start-up options for the Application; App.onCreate creates the default builder only. */
class StartupConfig {
    class Builder
}
