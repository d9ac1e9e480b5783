public class ProjectGuide {
}
